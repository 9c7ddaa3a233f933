/*
 * Handles a chat-clear command for players. A sender with mage.team clears the chat for every
 * online player and announces it, while any other player clears only their own view.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_CHATCLEAR implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(p.hasPermission("mage.team")) {
				for(Player all : Bukkit.getOnlinePlayers()) {
					// Holders of mage.team are not flooded with blank lines, so they keep their
					// history and only see the notice naming who cleared the chat.
					if(all.hasPermission("mage.team")) {
						all.sendMessage(MAIN_MAIN.pr + "Der Chat wurde von §e§l" + p.getName() + " §7geleert.");
						all.playSound(all.getLocation(), Sound.NOTE_PLING, 15, 5);
					} else {
						// 150 empty messages push earlier chat out of the visible window before
						// the notice arrives.
						for(int i = 0; i < 150; i++) {
							all.sendMessage("");
						}
						all.sendMessage(MAIN_MAIN.pr + "Der Chat wurde von §e§l" + p.getName() + " §7geleert.");
						all.playSound(all.getLocation(), Sound.NOTE_PLING, 15, 5);
					}
				}
			} else {
				for(int i = 0; i < 150; i++) {
					p.sendMessage("");
				}
				p.sendMessage(MAIN_MAIN.pr + "Du hast deinen Chat gereinigt.");
				p.playSound(p.getLocation(), Sound.NOTE_PLING, 15, 5);
			}
		} else {
			cs.sendMessage("Nein!");
		}
		return true;
	}
}
