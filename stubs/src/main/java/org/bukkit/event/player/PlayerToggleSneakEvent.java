// Stand-in of Bukkit 1.8's PlayerToggleSneakEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleSneakEvent extends PlayerEvent {
	public PlayerToggleSneakEvent(Player player) {
		super(player);
	}
}
