// Stand-in of Bukkit 1.8's PotionEffectType: the effects pvp.java gives.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, INCREASE_DAMAGE, JUMP, CONFUSION, FIRE_RESISTANCE, INVISIBILITY, BLINDNESS
}
