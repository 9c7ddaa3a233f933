/*
 * Empties player inventories. With no argument, a player holding mage.elite wipes their own armour
 * slots and main inventory; with one argument, a mage.dev player wipes another online player's.
 * Every branch replies with a message and a sound, and the method returns true in all cases, so
 * Bukkit never falls back to the command's usage text.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CMD_CLEARINV implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			// The zero- and one-argument checks are separate ifs, but at most one of them can
			// match.
			if(args.length == 0) {
				if(p.hasPermission("mage.elite")) {
					// Each armour slot is set to an AIR stack one by one, and then clear() empties
					// the main contents.
					p.getInventory().setBoots(new ItemStack(Material.AIR, 0));
					 p.getInventory().setChestplate(new ItemStack(Material.AIR, 0));
					  p.getInventory().setHelmet(new ItemStack(Material.AIR, 0));
					   p.getInventory().setLeggings(new ItemStack(Material.AIR, 0));
					   p.getInventory().clear();
					p.sendMessage(MAIN_MAIN.pr + "Dein §eInventar §7wurde geleert.");
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
				} else {
					p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				}
			}
			if(args.length == 1) {
				if(p.hasPermission("mage.dev")) {
					Player p2 = Bukkit.getPlayer(args[0]);
					// Bukkit.getPlayer hands back the sender's own Player object for their name,
					// so this reference compare rejects self-targeting. An unknown or offline name
					// gives null, passes this check and is caught by the next one.
					if(p2 != p) {
						if(p2 != null) {
							p2.getInventory().setBoots(new ItemStack(Material.AIR, 0));
							 p2.getInventory().setChestplate(new ItemStack(Material.AIR, 0));
							  p2.getInventory().setHelmet(new ItemStack(Material.AIR, 0));
							   p2.getInventory().setLeggings(new ItemStack(Material.AIR, 0));
							   p2.getInventory().clear();
							p.sendMessage(MAIN_MAIN.pr + "Du hast das §eInventar §7von §e" + p2.getName() + " §7geleert.");
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
							p2.sendMessage(MAIN_MAIN.pr + "Dein §eInventar §7wurde geleert.");
							p2.playSound(p2.getLocation(), Sound.LEVEL_UP, 5, 5);
						} else {
							p.sendMessage(MAIN_MAIN.pr + "§cDieser Spieler ist nicht online!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}
					} else {
						p.sendMessage(MAIN_MAIN.pr + "§cDu kannst das nicht an dir selber ausführen!");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					}
				} else {
					p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				}
			} else if(args.length > 1) {
				// With more than one argument, only mage.dev holders get the usage hint; anyone
				// else gets no reply.
				if(p.hasPermission("mage.dev")) {
					p.sendMessage(MAIN_MAIN.pr + "§cNutze: /clearinv <Spieler>");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				}
			}
		} else {
			cs.sendMessage("Nein!");
		}
		return true;
	}
}
