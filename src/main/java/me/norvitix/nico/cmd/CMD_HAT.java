/*
 * Swaps the item in hand with the helmet slot for holders of mage.titan, so any item, not only a
 * helmet, can be worn; an empty hand is refused.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CMD_HAT implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(p.hasPermission("mage.titan")) {
				ItemStack hand = p.getInventory().getItemInHand();
				if(hand != null && hand.getType() != Material.AIR) {
					// The old helmet is read before the slot is overwritten and then put into the
					// hand, so nothing is lost in the swap; the whole stack moves, as ItemTest
					// shows with STONE x3 on the head.
					ItemStack helmet = p.getInventory().getHelmet();
					p.getInventory().setHelmet(hand);
					p.getInventory().setItemInHand(helmet);
					p.sendMessage(MAIN_MAIN.pr + "Du trägst nun §e" + hand.getType() + " §7als Hut!");
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
				} else {
					p.sendMessage(MAIN_MAIN.pr + "§cDu hast kein Item in der Hand!");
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
