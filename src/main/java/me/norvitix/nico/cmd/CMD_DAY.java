/*
 * Lets a player with mage.mod set the worlds named world, ASkyBlock and EventArena to time 500 at
 * once, then tells every online player about the change. Other players get a refusal, and the
 * console gets a plain reply.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_DAY implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(p.hasPermission("mage.mod")) {
				// The same value goes to all three worlds, so their clocks line up.
				long time = 500;
				Bukkit.getWorld("world").setTime(time);
				Bukkit.getWorld("ASkyBlock").setTime(time);
				Bukkit.getWorld("EventArena").setTime(time);
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.sendMessage(MAIN_MAIN.pr + "Die §eServerzeit §7wurde auf §eTag §7geändert!");
					all.playSound(all.getLocation(), Sound.LEVEL_UP, 5, 5);
				}
			} else {
				p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!");
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			}
		} else {
			cs.sendMessage("Nein!");
		}
		return true;
	}
}
