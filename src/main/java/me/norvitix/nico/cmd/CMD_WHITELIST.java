/*
 * Runs a whitelist command for players who hold "mage.dev". With one argument it lists the
 * entries, turns the whitelist on ("an") or off ("aus"), or prints usage for add/remove. With two
 * arguments it adds or removes the named player after checking membership through API_WHITELIST.
 * Each reply carries the MAIN_MAIN.pr prefix and plays a level-up sound on success or an anvil
 * sound on failure. Non-player senders get a short refusal, and the method always returns true, so
 * Bukkit never prints the command's usage text.
 */
package me.norvitix.nico.cmd;

import java.util.List;

import me.norvitix.nico.API.API_WHITELIST;
import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_WHITELIST implements CommandExecutor{

	@Override 
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cs instanceof Player) {
			Player p = (Player) cs;
			if (p.hasPermission("mage.dev")) {
				// These are separate ifs, but at most one can match because each compares the same
				// word to a different literal. An unknown single word matches none and gets no
				// reply.
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("list")) {
						List<String> w = API_WHITELIST.Whitelist();
						if (w.size() != 0) {
							p.sendMessage(MAIN_MAIN.pr + "Aktuelle Spieler auf der Whitelist§8:");
								for (int i = 0; i < w.size(); i++) {
									p.sendMessage(MAIN_MAIN.pr + "§e" + w.get(i));
									// The sound sits inside the loop, so a list of three names
									// plays it three times.
									p.playSound(p.getLocation(), Sound.LEVEL_UP, 5.0F, 5.0F);
								}
						} else {
							p.sendMessage(MAIN_MAIN.pr + "§cEs sind keine Spieler auf der Whitelist!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5.0F, 5.0F);
						}
					}
					if (args[0].equalsIgnoreCase("an")) {
						API_WHITELIST.setWhitelist(true);
						p.sendMessage(MAIN_MAIN.pr + "Die §eWhitelist §7wurde §aAktiviert§7!");
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 5.0F, 5.0F);
					}
					if (args[0].equalsIgnoreCase("aus")) {
						API_WHITELIST.setWhitelist(false);
						p.sendMessage(MAIN_MAIN.pr + "Die §eWhitelist §7wurde §cDeaktiviert§7!");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5.0F, 5.0F);
					}
					if (args[0].equalsIgnoreCase("add")) {
						p.sendMessage(MAIN_MAIN.pr + "§cNutze: /whitelist add <Spieler>");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5.0F, 5.0F);
					}
					if (args[0].equalsIgnoreCase("remove")) {
						p.sendMessage(MAIN_MAIN.pr + "§cNutze: /whitelist remove <Spieler>");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5.0F, 5.0F);
					}
				}
				// An unknown first word with two arguments also matches nothing and gets no reply.
				if (args.length == 2) {
					String spieler = args[1];
					if (args[0].equalsIgnoreCase("add")) {
						// Membership is checked first so an existing name is not added twice.
						// Whether names compare case-insensitively is up to API_WHITELIST.
						if (API_WHITELIST.isWhitelist(spieler) == false) {
							API_WHITELIST.addWhitelistSpieler(spieler);
							p.sendMessage(MAIN_MAIN.pr + "Der Spieler §e" + spieler + " §7wurde gewhitelistet.");
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5.0F, 5.0F);
						} else {
							p.sendMessage(MAIN_MAIN.pr + "§cDieser Spieler ist bereits auf der Whitelist!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5.0F, 5.0F);
						}
					}
					if (args[0].equalsIgnoreCase("remove")) {
						if (API_WHITELIST.isWhitelist(spieler) == true) {
							API_WHITELIST.removeWhitelistSpieler(spieler);
							p.sendMessage(MAIN_MAIN.pr + "Der Spieler §e" + spieler + " §7wurde von der Whitelist entfernt!");
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5.0F, 5.0F);
						} else {
							p.sendMessage(MAIN_MAIN.pr + "§cDieser Spieler ist nicht auf der Whitelist!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5.0F, 5.0F);
						}
					}
				} else if (args.length < 1 || args.length > 2) {
					// This else-if hangs off the two-argument check, so it is reached only for
					// zero arguments or three or more; lengths one and two are handled above.
					p.sendMessage(MAIN_MAIN.pr + "§cNutze: /whitelist add/remove/an/aus/list");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5.0F, 5.0F);
				}
			} else {
				// Players without the permission get this message but no sound.
				p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!");
			}
		} else {
			cs.sendMessage("Nein!");
		}
		return true;
	}

}
