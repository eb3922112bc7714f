// Stand-in of Bukkit 1.8's ChatColor: the colours pvp.java uses, each a section sign and its code.
package org.bukkit;

public enum ChatColor {
	DARK_PURPLE('5'), GOLD('6'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
