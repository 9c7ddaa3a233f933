/*
 * Switches PvP on ("an") or off ("aus") in every loaded world for senders with "mage.dev", then
 * announces the change to all online players. Arguments are matched without regard to case. If the
 * state already matches, only the sender gets an error. A wrong argument or argument count sends
 * the usage line.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_TOGGLEPVP implements CommandExecutor {
	
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(p.hasPermission("mage.dev")) {
				if(args.length == 1) {
					if(args[0].equalsIgnoreCase("an")) {
						// The current state is read from the sender's world only, and all worlds
						// are then set to the same value.
						if(p.getWorld().getPVP() == false) {
							for(World w : Bukkit.getWorlds()) {
								w.setPVP(true);
							}
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.sendMessage(MAIN_MAIN.pr + "PvP wurde in allen Welten §aAktiviert§7!");
								all.playSound(all.getLocation(), Sound.LEVEL_UP, 5, 5);
							}
							return true;
						} else {
							p.sendMessage(MAIN_MAIN.pr + "§cPvP ist breits Aktiviert!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}
					} else if(args[0].equalsIgnoreCase("aus")) {
						// As with "an", the sender's world decides whether the switch happens; the
						// loop then sets every world.
						if(p.getWorld().getPVP() == true) {
							for(World w : Bukkit.getWorlds()) {
								w.setPVP(false);
							}
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.sendMessage(MAIN_MAIN.pr + "PvP wurde in allen Welten §cDeaktiviert§7!");
								all.playSound(all.getLocation(), Sound.ANVIL_LAND, 5, 5);
							}
							return true;
						} else {
							p.sendMessage(MAIN_MAIN.pr + "§cPvP ist breits Deaktiviert!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}
					} else if(!args[0].equalsIgnoreCase("an") || !args[0].equalsIgnoreCase("aus")) {
						p.sendMessage(MAIN_MAIN.pr + "§cNutze: /pvp an/aus");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					}
				} else if(args.length < 1 || args.length > 1) {
					p.sendMessage(MAIN_MAIN.pr + "§cNutze: /pvp an/aus");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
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
