/*
 * Repairs every damaged item a mage.ultra player carries, first in the main inventory contents and
 * then in the armour slots. It counts each repair and reports the total.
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

public class CMD_FIX implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			final Player p = (Player) cs;
			if(p.hasPermission("mage.ultra")) {
				int repair = 0;
				for(ItemStack item : p.getInventory().getContents()) {
					if(item != null && item.getType() != Material.AIR) {
						// A zero max durability marks materials that cannot wear, such as blocks,
						// and a zero durability means no damage yet, so both must be nonzero for a
						// repair to count.
						if(item.getType().getMaxDurability() != 0 && item.getDurability() != 0) {
							item.setDurability((short) 0);
							repair++;
						}
					}
				}
				for(ItemStack itemarmor : p.getInventory().getArmorContents()) {
					if(itemarmor != null && itemarmor.getType() != Material.AIR) {
						if(itemarmor.getType().getMaxDurability() != 0 && itemarmor.getDurability() != 0) {
							itemarmor.setDurability((short) 0);
							repair++;
						}
					}
				}
				// Example: a worn sword and a worn helmet give repair 2, and the success message
				// shows 2 Items; if nothing is worn the count stays 0 and the failure message is
				// sent.
				if(repair == 0) {
					p.sendMessage(MAIN_MAIN.pr + "§cEs wurden keine Items gefixt!");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				} else {
					p.sendMessage(MAIN_MAIN.pr + "§aEs wurden §8[§e" + repair + " Items§8] §agefixt!");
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
