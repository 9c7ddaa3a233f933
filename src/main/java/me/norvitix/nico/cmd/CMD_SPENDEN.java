/*
 * Opens a chest-style menu holding a single display item, a wool block with data value 6, with a
 * name and lore. A listener cancels every click in an inventory with the same title, so the item
 * cannot be taken or moved. The menu is built fresh on each command call.
 */
package me.norvitix.nico.cmd;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_SPENDEN implements CommandExecutor, Listener {
	
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			// 9*3 gives 27 slots in three rows, so slot 13 (9 + 4) is the centre of the middle
			// row. The title doubles as the key the click listener matches on.
			Inventory inv = Bukkit.createInventory(null, 9*3, "§e§lRänge");
			
			ItemStack s1 = new ItemStack(Material.WOOL, 1, (short) 6);
			ItemMeta ms1 = s1.getItemMeta();
			ms1.setDisplayName("§d§lTitan-Rang");
			ArrayList<String> lore = new ArrayList<String>();
			lore.add("§8§m                                      ");
			lore.add("");
			lore.add("§7Preis §8» §e");
			lore.add("");
			lore.add("");
			lore.add("§8§m                                      ");
			ms1.setLore(lore);
			s1.setItemMeta(ms1);
			inv.setItem(13, s1);
			
			p.openInventory(inv);
		} else {
			cs.sendMessage("Nein!");
		}
		return true;
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// The inventory is recognised only by its title, so this string must stay identical to the
		// one used in onCommand.
		if(e.getInventory().getName().equals("§e§lRänge")) {
			e.setCancelled(true);
		}
	}

}
