// Stand-in of Bukkit 1.8's InventoryClickEvent: a click on one raw slot of what a player sees, the open
// inventory's slots first, then the player's own: slots 9-35, then the hotbar 0-8.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player who;
	private final Inventory inventory;
	private final int slot;

	public InventoryClickEvent(Player who, Inventory inventory, int slot) {
		this.who = who;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return who;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getRawSlot() {
		return slot;
	}

	public ItemStack getCurrentItem() {
		int own = slot - inventory.getSize();
		return own < 0 ? inventory.getItem(slot) : who.getInventory().getItem(own < 27 ? own + 9 : own - 27);
	}
}
