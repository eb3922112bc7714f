// Stand-in of Bukkit 1.8's JavaPlugin: a plug-in's name, version, logger, data folder and config.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	/** What the server hands the plug-in it is creating, as the plug-in class loader does. */
	private static PluginDescriptionFile loadingDescription;
	private static File loadingFolder;
	private static Server loadingServer;

	private final PluginDescriptionFile description = loadingDescription;
	private final File dataFolder = loadingFolder;
	private final Logger logger;
	private FileConfiguration config;

	protected JavaPlugin() {
		final String tag = "[" + description.getName() + "] ";
		logger = new Logger(description.getName(), null) {
			@Override
			public void log(LogRecord record) {
				record.setMessage(tag + record.getMessage());
				super.log(record);
			}
		};
		logger.setParent(loadingServer.getLogger());
	}

	/** Creates the main class that plugin.yml names, with its data folder under the server's plugins folder. */
	public static JavaPlugin load(Server server, PluginDescriptionFile description, File dataFolder)
			throws ReflectiveOperationException {
		loadingServer = server;
		loadingDescription = description;
		loadingFolder = dataFolder;
		return (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Logger getLogger() {
		return logger;
	}

	/** config.yml in the data folder, over the config.yml bundled with the plug-in as defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			try {
				config.setDefaults(getClass().getResourceAsStream("/config.yml"));
				config.load(new File(dataFolder, "config.yml"));
			} catch (IOException e) {
				logger.log(Level.SEVERE, "Cannot load " + new File(dataFolder, "config.yml"), e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save config to " + new File(dataFolder, "config.yml"), e);
		}
	}
}
