package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's BukkitRunnable. */
public abstract class BukkitRunnable implements Runnable {
	/**
	 * Bukkit throws when already scheduled; this doesn't.
	 */
	public int runTaskTimer(JavaPlugin plugin, long delay, long period) { return Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, delay, period); }
	public int runTaskLater(JavaPlugin plugin, long delay) { return Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, this, delay); }
}
