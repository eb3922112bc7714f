// Stand-in of Bukkit 1.8's Event; the server acts on a cancelled event as on one that never came.
package org.bukkit.event;

public abstract class Event {
	private boolean cancelled;

	/**
	 * Any event can be cancelled here; in Bukkit only Cancellable events can.
	 */
	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	public String getEventName() {
		return getClass().getSimpleName();
	}
}
