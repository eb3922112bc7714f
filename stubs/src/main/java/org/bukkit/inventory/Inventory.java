// Stand-in of Bukkit 1.8's Inventory: named slots of items.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
	private final String name;
	private final ItemStack[] contents;

	public Inventory(String name, int size) {
		this.name = name;
		this.contents = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	/** Each item takes the first empty slot; what finds none is returned by its argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			// No stacking onto like items here; Bukkit fills matching partial stacks first.
			int slot = first(null);
			if (slot < 0) {
				left.put(i, items[i]);
			} else {
				contents[slot] = items[i];
			}
		}
		return left;
	}

	/** The first slot holding an item of this type (null: the first empty slot), or -1. */
	public int first(Material type) {
		for (int slot = 0; slot < contents.length; slot++) {
			if (contents[slot] == null ? type == null : contents[slot].getType() == type) {
				return slot;
			}
		}
		return -1;
	}

	public void clear() {
		Arrays.fill(contents, null);
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(name + ":");
		for (int slot = 0; slot < contents.length; slot++) {
			if (contents[slot] != null) {
				text.append("\n    ").append(slot).append(' ').append(contents[slot]);
			}
		}
		return text.toString();
	}
}
