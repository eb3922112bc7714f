// Stand-in of Bukkit 1.8's Enchantment: the enchantments pvp.java asks for by legacy id.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class Enchantment {
	private static final Map<Integer, Enchantment> byId = new HashMap<Integer, Enchantment>();

	static {
		new Enchantment(16, "DAMAGE_ALL", 5, "_SWORD", "_AXE");
		new Enchantment(19, "KNOCKBACK", 2, "_SWORD");
		new Enchantment(20, "FIRE_ASPECT", 2, "_SWORD");
		new Enchantment(48, "ARROW_DAMAGE", 5, "BOW");
	}

	private final int id;
	private final String name;
	private final int maxLevel;
	/** An item takes the enchantment when its material's name ends with one of these. */
	private final String[] itemSuffixes;

	private Enchantment(int id, String name, int maxLevel, String... itemSuffixes) {
		this.id = id;
		this.name = name;
		this.maxLevel = maxLevel;
		this.itemSuffixes = itemSuffixes;
		byId.put(id, this);
	}

	/** Takes on the enchantment registered under the same id. */
	protected Enchantment(int id) {
		// Unlike Bukkit, an unknown id throws at construction.
		Enchantment known = byId.get(id);
		if (known == null) {
			throw new IllegalArgumentException("No enchantment has the id " + id);
		}
		this.id = id;
		this.name = known.name;
		this.maxLevel = known.maxLevel;
		this.itemSuffixes = known.itemSuffixes;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public boolean canEnchantItem(ItemStack item) {
		for (String suffix : itemSuffixes) {
			if (item.getType().name().endsWith(suffix)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Enchantment && ((Enchantment) other).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public String toString() {
		return name;
	}
}
