// Stand-in of Bukkit 1.8's Sound: the sounds pvp.java plays.
package org.bukkit;

public enum Sound {
	BURP, IRONGOLEM_THROW, NOTE_PLING
}
