// Stand-in of Bukkit 1.8's Command, as the server makes one for each command in a plugin.yml.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {
	private final String usage;
	private final JavaPlugin owner;

	public Command(String usage, JavaPlugin owner) {
		this.usage = usage == null ? "" : usage;
		this.owner = owner;
	}

	/** Hands the command to its plug-in; when onCommand returns false the sender gets the usage. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		// No permission or enabled check, unlike PluginCommand.
		boolean success = owner.onCommand(sender, this, label, args);
		if (!success && !usage.isEmpty()) {
			for (String line : usage.replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return success;
	}
}
