/*
 * Lets a mage.titan holder view another online player's armour in a read-only 27-slot window. The
 * static name list links the command to the two listeners: a name is added once the window opens,
 * every inventory click by a listed player is cancelled, and closing any inventory removes the
 * name again.
 */
package me.norvitix.nico.cmd;

import java.util.ArrayList;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_BODYSEE implements CommandExecutor, Listener {

	/**
	 * Names of players who are viewing a BodySee window right now, shared by the command and both
	 * event handlers.
	 */
	public static ArrayList<String> bodysee = new ArrayList<String>();
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player) cs;
			if(p.hasPermission("mage.titan")){
				if(args.length == 1){
					Player p2 = Bukkit.getPlayer(args[0]);
					// Checked before the null test, so an offline target (null) passes here and is
					// caught by the next check.
					if(p2 != p){
						if(p2 != null){
							Inventory inv = Bukkit.createInventory(null, 27, "§e§lBodySee");
							ItemStack s1 = p2.getInventory().getHelmet();
							ItemStack s2 = p2.getInventory().getChestplate();
							ItemStack s3 = p2.getInventory().getLeggings();
							ItemStack s4 = p2.getInventory().getBoots();
							ItemStack er = new ItemStack(Material.BARRIER);
							ItemMeta mer = er.getItemMeta();
							mer.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
							mer.addItemFlags(ItemFlag.HIDE_ENCHANTS);
							mer.setDisplayName("§cLeer");
							er.setItemMeta(mer);
							// Stack size 1 with damage value 7, used as the filler for every slot.
							ItemStack pp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
							ItemMeta mpp = pp.getItemMeta();
							mpp.setDisplayName("§7Glas");
							pp.setItemMeta(mpp);
							for(int i = 0; i < inv.getSize(); i++){
								inv.setItem(i, pp);
							}
							// Slots 11, 12, 14 and 15 overwrite the filler, leaving the middle
							// slot 13 as glass. An empty armour slot can come back as null, which
							// clears that slot, so the checks below put the Leer barrier there
							// instead.
							inv.setItem(11, s1);
							inv.setItem(12, s2);
							inv.setItem(14, s3);
							inv.setItem(15, s4);
							if(s1 == null){
								inv.setItem(11, er);
							}
							if(s2 == null){
								inv.setItem(12, er);
							}
							if(s3 == null){
								inv.setItem(14, er);
							}
							if(s4 == null){
								inv.setItem(15, er);
							}
							p.openInventory(inv);
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
							// The name is added only after openInventory, because opening a window
							// closes any open one and fires the close handler, which would
							// otherwise remove the name straight away.
							bodysee.add(p.getName());
						} else{
							p.sendMessage(MAIN_MAIN.pr + "§cDieser Spieler ist nicht online!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}
					} else{
						p.sendMessage(MAIN_MAIN.pr + "§cDu kannst das nicht an dir selber ausführen!");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					}
				} else if(args.length < 1 || args.length > 1){
					p.sendMessage(MAIN_MAIN.pr + "§cNutze: /bodysee <Spieler>");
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

	@EventHandler
	public void onClick(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		// Cancels clicks anywhere in the view, including in the viewer's own inventory, as long as
		// the name is listed.
		if(bodysee.contains(p.getName())){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onClose(InventoryCloseEvent e){
		Player p = (Player) e.getPlayer();
		if(bodysee.contains(p.getName())){
			bodysee.remove(p.getName());
		}
	}
	
}
