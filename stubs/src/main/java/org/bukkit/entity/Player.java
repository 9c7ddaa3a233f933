package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/** Stand-in for Bukkit's Player: the members the plugin calls. CraftPlayer implements it. */
public interface Player extends LivingEntity, CommandSender, OfflinePlayer {
	boolean hasPermission(String permission);
	Server getServer();
	void playSound(Location location, Sound sound, float volume, float pitch);
	void kickPlayer(String message);
	PlayerInventory getInventory();
	Inventory getEnderChest();
	void openInventory(Inventory inventory);
	void closeInventory();
	void setGameMode(GameMode mode);
	boolean getAllowFlight();
	void setAllowFlight(boolean flight);
	void setFlying(boolean flying);
	void setFallDistance(float distance);
	void setFoodLevel(int food);
	void setLevel(int level);
	Scoreboard getScoreboard();
	void setScoreboard(Scoreboard scoreboard);
	void hidePlayer(Player player);
	void showPlayer(Player player);
	Spigot spigot();

	/** Spigot's extra player methods. */
	class Spigot {
		/**
		 * Throws here, whereas Spigot's respawn brings a dead player back at once.
		 */
		public void respawn() { throw new UnsupportedOperationException(); }
	}
}
