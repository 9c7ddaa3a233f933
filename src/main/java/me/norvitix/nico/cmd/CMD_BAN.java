/*
 * Handles /ban <player> <reason number> for players holding mage.build. It resolves the target by
 * name, requires that the stats database knows the target's UUID and that the ban manager has no
 * ban for it, then maps the number to a reason text and a duration, records the ban and broadcasts
 * a framed notice. Each failed check answers the sender with a message and an anvil sound. The
 * method always returns true, so Bukkit never prints its own usage line.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_BANMANAGER;
import me.norvitix.nico.main.MAIN_MAIN;
import me.norvitix.nico.mysql.MYSQL_STATSSQL;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_BAN implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player) cs;
			if(p.hasPermission("mage.build")){
				if(args.length == 2){
				// A name lookup can return a player who never joined, and the database check below
				// filters those out.
				OfflinePlayer p2 = Bukkit.getOfflinePlayer(args[0]);
				if(MYSQL_STATSSQL.playerExists(p2.getUniqueId())){
				if(!MAIN_BANMANAGER.isBanned(p2.getUniqueId())){
					if(args[1].equalsIgnoreCase("1")){
								// 14 * 60 * 60 * 24 = 1,209,600, the number of seconds in fourteen
								// days.
								MAIN_BANMANAGER.ban(p2.getUniqueId(), p.getName(), "Hacking/Clientmods", 14 * 60 * 60 * 24);
								// The notice goes to every online player, including the sender;
								// the banned player sees it only if online.
								for(Player all : Bukkit.getOnlinePlayers()){
									all.sendMessage("§6§m          §7§m          §8§m          §8< §e§lBAN §8>§8§m          §7§m          §6§m          ");
									all.sendMessage("§7§oSpieler §8§o» §e§o" + p2.getName());
									all.sendMessage("§7§oVon §8§o» §e§o" + p.getName());
									all.sendMessage("§7§oGrund §8§o» §e§oHacking/Clientmods");
									all.sendMessage("§6§m          §7§m          §8§m          §8< §e§lBAN §8>§8§m          §7§m          §6§m          ");
								}
					}else if(args[1].equalsIgnoreCase("2")){
						// Passes -1 instead of a duration for this reason.
						MAIN_BANMANAGER.ban(p2.getUniqueId(), p.getName(), "Server-Werbung", -1);
						for(Player all : Bukkit.getOnlinePlayers()){
							all.sendMessage("§6§m          §7§m          §8§m          §8< §e§lBAN §8>§8§m          §7§m          §6§m          ");
							all.sendMessage("§7§oSpieler §8§o» §e§o" + p2.getName());
							all.sendMessage("§7§oVon §8§o» §e§o" + p.getName());
							all.sendMessage("§7§oGrund §8§o» §e§oServer-Werbung");
							all.sendMessage("§6§m          §7§m          §8§m          §8< §e§lBAN §8>§8§m          §7§m          §6§m          ");
						}
			}else if(args[1].equalsIgnoreCase("3")){
				// 5 * 60 * 60 * 24 = 432,000, the seconds in five days.
				MAIN_BANMANAGER.ban(p2.getUniqueId(), p.getName(), "Fehlverhalten", 5 * 60 * 60 * 24);
				for(Player all : Bukkit.getOnlinePlayers()){
					all.sendMessage("§6§m          §7§m          §8§m          §8< §e§lBAN §8>§8§m          §7§m          §6§m          ");
					all.sendMessage("§7§oSpieler §8§o» §e§o" + p2.getName());
					all.sendMessage("§7§oVon §8§o» §e§o" + p.getName());
					all.sendMessage("§7§oGrund §8§o» §e§oFehlverhalten");
					all.sendMessage("§6§m          §7§m          §8§m          §8< §e§lBAN §8>§8§m          §7§m          §6§m          ");
				}
			}else if(args[1].equalsIgnoreCase("4")){
				// 1 * 60 * 60 = 3,600, the seconds in one hour.
				MAIN_BANMANAGER.ban(p2.getUniqueId(), p.getName(), "Bugusing", 1 * 60 * 60);
				for(Player all : Bukkit.getOnlinePlayers()){
					all.sendMessage("§6§m          §7§m          §8§m          §8< §e§lBAN §8>§8§m          §7§m          §6§m          ");
					all.sendMessage("§7§oSpieler §8§o» §e§o" + p2.getName());
					all.sendMessage("§7§oVon §8§o» §e§o" + p.getName());
					all.sendMessage("§7§oGrund §8§o» §e§oBugusing");
					all.sendMessage("§6§m          §7§m          §8§m          §8< §e§lBAN §8>§8§m          §7§m          §6§m          ");
				}
			}else if(!args[0].equalsIgnoreCase("1") || !args[0].equalsIgnoreCase("2") || !args[0].equalsIgnoreCase("3") || !args[0].equalsIgnoreCase("4")){
				p.sendMessage(MAIN_MAIN.pr + "§cNutze: /ban <Spieler> 1/2/3/4/5");
				p.sendMessage(MAIN_MAIN.pr + "§c1. §7Hacking, §c2. §7Server-Werbung, §c3. §7Fehlverhalten, §c4. §7Bugusing");
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			}
		}else{
			p.sendMessage(MAIN_MAIN.pr + "§cDieser Spieler hat bereits einen ban!");
			p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
		}
	} else{
		p.sendMessage(MAIN_MAIN.pr + "§cDieser Spieler war noch nie auf dem Server!");
		p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
	}
	}else if(args.length < 2 || args.length > 2){
		p.sendMessage(MAIN_MAIN.pr + "§cNutze: /ban <Spieler> 1/2/3/4/5");
		p.sendMessage(MAIN_MAIN.pr + "§c1. §7Hacking, §c2. §7Server-Werbung, §c3. §7Fehlverhalten, §c4. §7Bugusing");
		p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
	}
	} else{
		p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!");
		p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
	}
} else{
			cs.sendMessage("Nein!");
}
		return true;
	}
	
}
