// Stand-in of Bukkit 1.8's PlayerToggleSneakEvent: fired before the player's sneak state changes.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleSneakEvent extends PlayerEvent {
	private final boolean sneaking;

	public PlayerToggleSneakEvent(Player player, boolean isSneaking) {
		super(player);
		this.sneaking = isSneaking;
	}

	/** The state the player is changing to. */
	public boolean isSneaking() {
		return sneaking;
	}
}
