/*
 * Stores the sender's current location as the warp named Spawn for holders of mage.dev, and offers
 * getSpawn to read it back. Until that warp exists, getSpawn falls back to the spawn point of the
 * world named world.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;
import me.norvitix.nico.util.UTIL_WARP;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_SETSPAWN implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(p.hasPermission("mage.dev")) {
				UTIL_WARP.setWarp(p.getLocation(), "Spawn");
				p.sendMessage(MAIN_MAIN.pr + "§aDu hast den §eSpawn §aerfolgreich gesetzt!");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
			} else {
				p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!");
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			}
		} else {
			cs.sendMessage("Nein!");
		}
		return true;
	}
	
	// the spawn is kept in Warps.yml like a warp; before /setspawn it is the world's spawn
	public static Location getSpawn() {
		if(UTIL_WARP.isSet("Spawn")) {
			return UTIL_WARP.getWarp("Spawn");
		}
		// ListenerTest compares a first join's position with this value, so both rely on the same
		// fallback.
		return Bukkit.getWorld("world").getSpawnLocation();
	}
}
