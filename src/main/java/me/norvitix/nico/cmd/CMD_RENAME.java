/*
 * Sets the display name of the item in hand for holders of mage.magic, joining all arguments and
 * translating & colour codes. A missing name is checked before an empty hand, so /rename with
 * nothing in hand still shows the usage line.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_RENAME implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(p.hasPermission("mage.magic")) {
				ItemStack hand = p.getInventory().getItemInHand();
				if(args.length == 0) {
					p.sendMessage(MAIN_MAIN.pr + "§cNutze: /rename <Name>");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				} else if(hand == null || hand.getType() == Material.AIR) {
					p.sendMessage(MAIN_MAIN.pr + "§cDu hast kein Item in der Hand!");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				} else {
					// Example: /rename &6Schwert des Kings gives "§6Schwert des Kings", which
					// ItemTest expects on the diamond sword.
					String name = ChatColor.translateAlternateColorCodes('&', String.join(" ", args));
					ItemMeta meta = hand.getItemMeta();
					meta.setDisplayName(name);
					// getItemMeta hands back a copy, so the meta has to be set back on the stack,
					// and the stack back into the hand, for the new name to show.
					hand.setItemMeta(meta);
					p.getInventory().setItemInHand(hand);
					p.sendMessage(MAIN_MAIN.pr + "Dein Item heißt nun §e" + name + "§7!");
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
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
