// Stand-in of Bukkit 1.8's PlayerInventory: 36 slots, a held slot and four armour slots.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
	/** Boots, leggings, chestplate, helmet; an air item leaves the slot empty. */
	private final ItemStack[] armor = new ItemStack[4];
	private int heldSlot;

	public PlayerInventory() {
		super("container.inventory", 36);
	}

	public ItemStack getItemInHand() {
		ItemStack item = getItem(heldSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void setHeldItemSlot(int slot) {
		// Any slot is taken here; Bukkit throws outside the hotbar's 0-8.
		heldSlot = slot;
	}

	public int getHeldItemSlot() {
		return heldSlot;
	}

	public void setBoots(ItemStack item) {
		setArmor(0, item);
	}

	public void setLeggings(ItemStack item) {
		setArmor(1, item);
	}

	public void setChestplate(ItemStack item) {
		setArmor(2, item);
	}

	public void setHelmet(ItemStack item) {
		setArmor(3, item);
	}

	private void setArmor(int slot, ItemStack item) {
		armor[slot] = item == null || item.getType() == Material.AIR ? null : item;
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		for (int slot = 0; slot < 4; slot++) {
			setArmor(slot, items[slot]);
		}
	}
}
