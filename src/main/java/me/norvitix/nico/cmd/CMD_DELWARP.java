/*
 * Deletes a named warp through UTIL_WARP for players holding mage.dev. It first checks isSet, so
 * an unknown name gets an error rather than a removal.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;
import me.norvitix.nico.util.UTIL_WARP;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_DELWARP implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(args.length == 1) {
				if(p.hasPermission("mage.dev")) {
					String warp = args[0];
					if(UTIL_WARP.isSet(warp)) {
						UTIL_WARP.removeWarp(warp);
						p.sendMessage(MAIN_MAIN.pr + "§aDu hast den Warp §e" + warp + " §aerfolgreich gelöscht!");
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
					} else {
						p.sendMessage(MAIN_MAIN.pr + "§cDer Warp §e" + warp + " §cexistiert nicht!");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					}
				} else {
					p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				}
			} else if(args.length < 1 | args.length > 1) {
				p.sendMessage(MAIN_MAIN.pr + "§cNutze: /delwarp <Name>");
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			}
		} else {
			cs.sendMessage("Nein!");
		}
		return true;
	}
}
