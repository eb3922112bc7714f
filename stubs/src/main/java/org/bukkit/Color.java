// Stand-in of Bukkit 1.8's Color: an RGB colour for leather armour.
package org.bukkit;

public final class Color {
	private final int red, green, blue;

	private Color(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/**
	 * No range check here; Bukkit rejects values outside 0 to 255.
	 */
	public static Color fromRGB(int red, int green, int blue) {
		return new Color(red, green, blue);
	}

	@Override
	public String toString() {
		return String.format("#%02X%02X%02X", red, green, blue);
	}
}
