/*
 * Toggles the shared MAIN_MAIN.chat flag for holders of mage.mod and tells every online player,
 * with a sound, whether chat is now on or off. Per ChatTest, while the flag is false only staff
 * can write.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_GLOBALMUTE implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(p.hasPermission("mage.mod")) {
				// The flag is flipped before the loop, so each message reports the new state: true
				// gives Aktiviert, false Deaktiviert.
				MAIN_MAIN.chat = !MAIN_MAIN.chat;
				for(Player all : Bukkit.getOnlinePlayers()) {
					if(MAIN_MAIN.chat) {
						all.sendMessage(MAIN_MAIN.pr + "Der Chat wurde von §e" + p.getName() + " §aAktiviert§7!");
					} else {
						all.sendMessage(MAIN_MAIN.pr + "Der Chat wurde von §e" + p.getName() + " §cDeaktiviert§7!");
					}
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
