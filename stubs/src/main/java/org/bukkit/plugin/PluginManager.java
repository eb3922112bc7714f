// Stand-in of Bukkit 1.8's PluginManager: registers listeners and calls them for each event the server fires.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Logger logger;
	private final List<Handler> handlers = new ArrayList<Handler>();

	private static final class Handler {
		final Listener listener;
		final Method method;
		final JavaPlugin plugin;

		Handler(Listener listener, Method method, JavaPlugin plugin) {
			this.listener = listener;
			this.method = method;
			this.plugin = plugin;
		}
	}

	public PluginManager(Logger logger) {
		this.logger = logger;
	}

	/** Every public method marked @EventHandler with one event parameter handles that event. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods, called in registration order; Bukkit also takes non-public declared
		// ones and orders them by priority.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Handler(listener, method, plugin));
			}
		}
	}

	/** A handler's exception is logged, and the other handlers still run. */
	public void callEvent(Event event) {
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException e) {
					logger.log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to "
							+ handler.plugin.getDescription().getFullName(), e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
