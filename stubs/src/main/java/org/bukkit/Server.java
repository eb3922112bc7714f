// Stand-in server: loads the plug-ins whose plugin.yml is on the class path, keeps the online players
// and worlds, dispatches commands, fires events through the plugin manager and counts ticks.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final File folder;
	private final PrintStream out;
	private final Logger logger = Logger.getAnonymousLogger();
	private final PluginManager pluginManager = new PluginManager(logger);
	private final BukkitScheduler scheduler = new BukkitScheduler(logger);
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			print("CONSOLE: " + message);
		}
	};

	/** A server whose plug-ins keep their data under folder/plugins, printing to out. */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				Throwable thrown = record.getThrown();
				print("[" + record.getLevel() + "] " + record.getMessage() + (thrown == null ? "" : ": " + thrown));
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		// Each server replaces the last; Bukkit refuses a second setServer.
		Bukkit.setServer(this);
	}

	/** Loads and enables every plug-in on the class path. */
	public void start() throws IOException, ReflectiveOperationException {
		Enumeration<URL> descriptions = getClass().getClassLoader().getResources("plugin.yml");
		while (descriptions.hasMoreElements()) {
			PluginDescriptionFile description;
			try (InputStream in = descriptions.nextElement().openStream()) {
				description = new PluginDescriptionFile(in);
			}
			JavaPlugin plugin = JavaPlugin.load(this, description,
					new File(folder, "plugins" + File.separator + description.getName()));
			for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
				Object usage = entry.getValue() == null ? null : entry.getValue().get("usage");
				commands.put(entry.getKey().toLowerCase(),
						new Command(usage == null ? null : usage.toString(), plugin));
			}
			plugins.add(plugin);
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onEnable();
		}
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
	}

	/** Prints a line as the console shows it, without colour codes. */
	public void print(String line) {
		out.println(line.replaceAll("\u00a7.", ""));
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public void callEvent(Event event) {
		pluginManager.callEvent(event);
	}

	public long getCurrentTick() {
		return scheduler.getCurrentTick();
	}

	/** One tick: due tasks run, then each player's fire and effects count down. */
	public void tick() {
		long now = scheduler.heartbeat();
		for (Player player : getOnlinePlayers()) {
			player.tick(now);
		}
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/** The command's first word picks the command; the plug-in's exception reaches the sender as an error. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		String label = words[0].toLowerCase();
		Command command = commands.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			logger.log(Level.SEVERE, "Unhandled exception executing command '" + label + "'", e);
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
		return true;
	}

	public World getWorld(String name) {
		World world = worlds.get(name);
		if (world == null) {
			world = new World(name);
			worlds.put(name, world);
		}
		return world;
	}

	/** A player joins at the spawn of "world", with the given permission nodes, or op for all. */
	public Player join(String name, boolean op, String... permissions) {
		Player player = new Player(this, name, new HashSet<String>(Arrays.asList(permissions)), op,
				new Location(getWorld("world"), 0, 64, 0, 0, 0));
		players.put(name, player);
		return player;
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(players.values());
	}

	/** The online player with this name, else the one whose name starts with it, ignoring case. */
	public Player getPlayer(String name) {
		for (Player player : players.values()) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		// Prefix matches go by join order here; Bukkit picks the name closest in length.
		for (Player player : players.values()) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return player;
			}
		}
		return null;
	}

	public int broadcastMessage(String message) {
		// Only players get it here; Bukkit also sends broadcasts to the console.
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		return players.size();
	}
}
