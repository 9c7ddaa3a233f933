package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

/** Stand-in for Bukkit's JavaPlugin: the main class named in plugin.yml. */
public abstract class JavaPlugin {
	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginCommand getCommand(String name) { return Bukkit.getServer().getPluginCommand(name); }
}
