// Stand-in of Bukkit 1.8's BukkitScheduler: runs delayed tasks when the server's tick count reaches them.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Logger logger;
	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;
	private int lastId;

	private static final class Task {
		final int id;
		final JavaPlugin plugin;
		final Runnable runnable;
		final long due;

		Task(int id, JavaPlugin plugin, Runnable runnable, long due) {
			this.id = id;
			this.plugin = plugin;
			this.runnable = runnable;
			this.due = due;
		}
	}

	public BukkitScheduler(Logger logger) {
		this.logger = logger;
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new Task(++lastId, plugin, task, currentTick + Math.max(1, delay)));
		return lastId;
	}

	public long getCurrentTick() {
		return currentTick;
	}

	/** The next tick: every task now due runs, in the order it was scheduled. Returns the new tick. */
	public long heartbeat() {
		long tick = ++currentTick;
		List<Task> due = new ArrayList<Task>();
		for (Iterator<Task> it = tasks.iterator(); it.hasNext();) {
			Task task = it.next();
			if (task.due <= tick) {
				due.add(task);
				it.remove();
			}
		}
		for (Task task : due) {
			try {
				task.runnable.run();
			} catch (RuntimeException e) {
				logger.log(Level.WARNING, "Task #" + task.id + " for " + task.plugin.getDescription().getFullName()
						+ " generated an exception", e);
			}
		}
		return tick;
	}
}
