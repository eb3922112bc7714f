// Stand-in of Bukkit 1.8's EnchantmentWrapper: the enchantment with a legacy numeric id.
package org.bukkit.enchantments;

public class EnchantmentWrapper extends Enchantment {
	public EnchantmentWrapper(int id) {
		super(id);
	}
}
