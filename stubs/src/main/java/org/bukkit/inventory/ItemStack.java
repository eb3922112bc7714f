// Stand-in of Bukkit 1.8's ItemStack: a type, an amount, meta and enchantments.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private ItemMeta meta;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	/** The item with this legacy numeric id. */
	@Deprecated
	public ItemStack(int type) {
		this(Material.getMaterial(type));
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** A copy of the item's meta, leather armour meta for leather armour. */
	public ItemMeta getItemMeta() {
		if (meta != null) {
			return meta.clone();
		}
		// Air gets meta here too; Bukkit gives null for air.
		return type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	public void addEnchantment(Enchantment enchantment, int level) {
		if (level < 1 || level > enchantment.getMaxLevel()) {
			throw new IllegalArgumentException("Enchantment level is either too low or too high (given " + level
					+ ", bounds are 1 to " + enchantment.getMaxLevel() + ")");
		}
		if (!enchantment.canEnchantItem(this)) {
			throw new IllegalArgumentException("Specified enchantment cannot be applied to this itemstack");
		}
		addUnsafeEnchantment(enchantment, level);
	}

	/** Any level on any item; a second level of the same enchantment replaces the first. */
	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	@Override
	public String toString() {
		return type + " x" + amount + (enchantments.isEmpty() ? "" : " " + enchantments) + (meta == null ? "" : meta);
	}
}
