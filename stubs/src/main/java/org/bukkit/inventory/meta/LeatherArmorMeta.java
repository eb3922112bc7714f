// Stand-in of Bukkit 1.8's LeatherArmorMeta: the meta of leather armour, with its colour.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
	private Color color;

	public void setColor(Color color) {
		this.color = color;
	}

	@Override
	public LeatherArmorMeta clone() {
		return (LeatherArmorMeta) super.clone();
	}

	@Override
	public String toString() {
		return super.toString() + " colour " + color;
	}
}
