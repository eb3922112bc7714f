// Stand-in of Bukkit 1.8's Sign: the four lines of a sign block.
package org.bukkit.block;

public class Sign implements BlockState {
	private final String[] lines = { "", "", "", "" };

	public Sign(String... lines) {
		System.arraycopy(lines, 0, this.lines, 0, Math.min(lines.length, 4));
	}

	public String[] getLines() {
		return lines.clone();
	}
}
