package org.bukkit.command;

/** Stand-in for Bukkit's PluginCommand: a plugin.yml label and its executor; an executor's false sends the usage "/label". */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	public boolean execute(CommandSender sender, String label, String[] args) {
		if (executor == null) return false;
		boolean done = executor.onCommand(sender, this, label, args);
		// Bukkit sends the plugin.yml usage instead.
		if (!done) sender.sendMessage("/" + label);
		return done;
	}
}
