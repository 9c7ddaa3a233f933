package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.help.HelpMap;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/** Stand-in for Bukkit's Server: what the plugin asks of the server. CraftServer implements it. */
public interface Server {
	Player getPlayer(String name);
	Player getPlayer(UUID id);
	Player getPlayerExact(String name);
	Collection<? extends Player> getOnlinePlayers();
	OfflinePlayer getOfflinePlayer(String name);
	OfflinePlayer getOfflinePlayer(UUID id);
	OfflinePlayer[] getOfflinePlayers();
	World getWorld(String name);
	List<World> getWorlds();
	int broadcastMessage(String message);
	BukkitScheduler getScheduler();
	PluginManager getPluginManager();
	/**
	 * The owner is any Object here; Bukkit's createInventory takes an InventoryHolder.
	 */
	Inventory createInventory(Object owner, int size, String title);
	ScoreboardManager getScoreboardManager();
	boolean dispatchCommand(CommandSender sender, String line);
	CommandSender getConsoleSender();
	PluginCommand getPluginCommand(String name);
	HelpMap getHelpMap();
	void reload();
}
