/*
 * Lets a holder of the mage.dev permission put another player into a group. With exactly two
 * arguments it announces the change to every online player, then has the console run a pex
 * group-set command for the named player. Zero or one argument gets the usage line, three or more
 * get no reply, and non-player senders are refused.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_RANG implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if(cs instanceof Player) {
			
			Player p = (Player) cs;
			
			if(p.hasPermission("mage.dev")) {
				
				// The separate ifs never overlap because args.length can match only one of them,
				// so zero and one argument both get the same usage reply.
				if(args.length == 0) {
					p.sendMessage(MAIN_MAIN.pr + "§cNutze: /rang <Spieler> <Gruppe>"); p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				} if(args.length == 1) {
					p.sendMessage(MAIN_MAIN.pr + "§cNutze: /rang <Spieler> <Gruppe>"); p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				} if(args.length == 2) {
					
					// A lookup by name returns a player object whether or not that player is
					// online, so ranks can be set for absent players.
					OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
					String gruppe = args[1];
					
					// The broadcast runs before the console command, so players see the
					// announcement whatever that command's outcome. The group text is passed
					// through exactly as typed.
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.sendMessage("§6§m          §7§m          §8§m          §8< §e§lRANG §8>§8§m          §7§m          §6§m          ");
						all.sendMessage("§7Der Spieler §e§o" + target.getName() + " §7hat einen neuen Rang erhalten!");
						all.sendMessage("§7Rang: §e§o" + gruppe);
						all.sendMessage("§7Von: §e§o" + p.getName());
						all.sendMessage("§6§m          §7§m          §8§m          §8< §e§lRANG §8>§8§m          §7§m          §6§m          ");
						all.playSound(all.getLocation(), Sound.LEVEL_UP, 5, 5);
					} Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user " + target.getName() + " group set " + gruppe);
				}	
			} else {
				p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!"); p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			}	
		} else {
			cs.sendMessage("Nein!");
		} return true;
	}
}
