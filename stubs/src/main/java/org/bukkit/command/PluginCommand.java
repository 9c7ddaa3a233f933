package org.bukkit.command;

/** Stand-in for Bukkit's PluginCommand: a plugin.yml label and its executor. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	public boolean execute(CommandSender sender, String label, String[] args) {
		if (executor == null) return false;
		return executor.onCommand(sender, this, label, args);
	}
}
