/*
 * Lets ordinary players report an online player for hacking, and lets team members (mage.team)
 * browse the reports as a chest of player heads. Reports live in the static report map, keyed by
 * the reported player's name with the reporter's name as the value. Nothing in this file removes
 * entries, so each name can be reported only once. Team members have no reporting path, and other
 * players have no list path.
 */
package me.norvitix.nico.cmd;

import java.util.Arrays;
import java.util.HashMap;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class CMD_REPORT implements CommandExecutor {

	public static HashMap<String, String> report = new HashMap<String, String>();
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if(cs instanceof Player) {
			
			Player p = (Player) cs;
			
			if(args.length == 0) {
				
				if(!p.hasPermission("mage.team")) {
					p.sendMessage(MAIN_MAIN.pr + "§cNutze: /report <Spieler>"); p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				} else {
					p.sendMessage(MAIN_MAIN.pr + "§cNutze: /report list"); p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				}
			} if(args.length == 1) {
				
				if(!p.hasPermission("mage.team")) {
					
					Player target = Bukkit.getPlayer(args[0]);
					
					if(target != null) {	
						if(target != p) {
							
							if(!target.hasPermission("mage.team")) {
								
								// A second report of the same name is refused whoever sends it,
								// because the map keeps only the first reporter.
								if(!report.containsKey(target.getName())) {
									p.sendMessage(MAIN_MAIN.pr + "§aDu hast §e" + target.getName() + " §afür §eHacking §areportet!"); p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
									report.put(target.getName(), p.getName());
								} else {
									p.sendMessage(MAIN_MAIN.pr + "§cDieser Spieler wurde bereits reportet!"); p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
								}
							} else {
								p.sendMessage(MAIN_MAIN.pr + "§cDu kannst kein Teammitglied reporten!"); p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
							}
						} else {
							p.sendMessage(MAIN_MAIN.pr + "§cDu kannst das nicht an dir selber ausführen!"); p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}
					} else {
						p.sendMessage(MAIN_MAIN.pr + "§cDieser Spieler ist nicht online!"); p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					}
				} else {
					
					// Any other single argument from a team member gets no reply at all.
					if(args[0].equalsIgnoreCase("list")) {
						
						// The chest has 36 slots, and addItem leaves out heads that no longer fit,
						// so at most 36 reports are shown.
						Inventory inv = Bukkit.createInventory(null, 36, "§c§lReports");
				
						for(String name : report.keySet()) {
							
							// Damage value 3 selects the player-head variant, which setOwner then
							// skins with the reported name.
							ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
							SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
							skullMeta.setDisplayName("§6" + name);
							skullMeta.setOwner(name);
							skullMeta.setLore(Arrays.asList("", "§3Status: §e" + isOnline(name), "§3Von §e" + report.get(name)));
							skull.setItemMeta(skullMeta);
							
							inv.addItem(skull);
						}
						
						p.openInventory(inv); p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
					}
				}
			}
		} else {
			cs.sendMessage("Nein!");
		} return true;
	}
	
	/**
	 * Returns a coloured status word rather than a boolean, reusing the name parameter to hold it.
	 */
	private String isOnline(String name) {	
		
		if(Bukkit.getServer().getPlayer(name) == null) {
			name = "§cOffline";
		} else {
			name = "§aOnline";
		} return name;
	}
}
