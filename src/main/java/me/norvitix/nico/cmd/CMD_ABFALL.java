/*
 * Opens an empty 36-slot chest titled Mülltonne for the player who runs the command; the inventory
 * is not kept anywhere, so whatever is put into it is gone once it closes. Non-players get a
 * refusal instead.
 */
package me.norvitix.nico.cmd;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class CMD_ABFALL implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player) cs;
			Inventory inv = Bukkit.createInventory(null, 36, "§eMülltonne");
			p.openInventory(inv);
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
		} else{
			cs.sendMessage("Nein!");
		}
		return true;
	}
	
}
