/*
 * Toggles whether a mage.magic player may fly, taking the single argument an to enable and aus to
 * disable. Players without mage.mod may enable flight only while in the world named ASkyBlock,
 * while mod holders may enable it anywhere. Any request that would not change the state is
 * answered with an error.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_FLY implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(p.hasPermission("mage.magic")) {
				if(args.length == 1) {
					if(args[0].equalsIgnoreCase("an")) {
						// getAllowFlight is the state being toggled, so enabling it a second time
						// is refused.
						if(!p.getAllowFlight()) {
							if(!p.hasPermission("mage.mod")) {
								if(p.getWorld().getName().equalsIgnoreCase("ASkyBlock")) {
									p.setAllowFlight(true);
									p.sendMessage(MAIN_MAIN.pr + "Fly-Modus wurde §aAktiviert§7!");
									p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
								} else {
									p.sendMessage(MAIN_MAIN.pr + "§cDu kannst nur auf deiner Insel Fliegen!");
									p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
								}
							} else {
								p.setAllowFlight(true);
								p.sendMessage(MAIN_MAIN.pr + "Fly-Modus wurde §aAktiviert§7!");
								p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
							}
						} else {
							p.sendMessage(MAIN_MAIN.pr + "§cDu hast bereits den Fly-Modus Aktiviert!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}
					} else if(args[0].equalsIgnoreCase("aus")) {
						if(p.getAllowFlight()) {
							p.setAllowFlight(false);
							// setFlying(false) also ends any flight in progress, along with taking
							// away the permission to fly.
							p.setFlying(false);
							p.sendMessage(MAIN_MAIN.pr + "Fly-Modus wurde §cDeaktiviert§7!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						} else {
							p.sendMessage(MAIN_MAIN.pr + "§cDu hast bereits den Fly-Modus Deaktiviert!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}
					} else if(!args[0].equalsIgnoreCase("an") | !args[0].equalsIgnoreCase("aus")) {
						p.sendMessage(MAIN_MAIN.pr + "§cNutze: /fly an/aus");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					}
				} else if(args.length < 1 | args.length > 1) {
					p.sendMessage(MAIN_MAIN.pr + "§cNutze: /fly an/aus");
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
