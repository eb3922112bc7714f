// Stand-in of Bukkit 1.8's PotionEffect: a type, a duration in ticks and an amplifier (0 is level I).
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	public int getDuration() {
		return duration;
	}

	@Override
	public String toString() {
		return type + " " + (amplifier + 1);
	}
}
