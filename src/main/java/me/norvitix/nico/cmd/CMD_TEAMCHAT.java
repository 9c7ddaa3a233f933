/*
 * Relays a message from a player with "mage.team" to every online player who also has that
 * permission, with a click sound.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_TEAMCHAT implements CommandExecutor {
	
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(p.hasPermission("mage.team")) {
				// With no arguments nothing is sent and the method falls through to return true.
				if(args.length >= 1) {
					String message = "";
					for(int i = 0; i < args.length; i++) {
						// Each word is prefixed with one space, so ["hi", "all"] becomes " hi
						// all"; the leading space is why the format below has none after "»".
						message = message + " " + args[i];
					}
					for(Player all : Bukkit.getOnlinePlayers()) {
						if(all.hasPermission("mage.team")) {
							all.sendMessage("§e§lTEAMCHAT §8» §c" + p.getName() + " §8»§b§o" + message);
							all.playSound(all.getLocation(), Sound.WOOD_CLICK, 5, 5);
						}
					}
					return true;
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
