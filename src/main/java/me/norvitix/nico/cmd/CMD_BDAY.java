/*
 * Lets a mage.dev holder announce a known player's birthday: every online player gets a chat
 * message, a level-up sound and a named cake added to their inventory. The target must exist in
 * the stats database but need not be online.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;
import me.norvitix.nico.mysql.MYSQL_STATSSQL;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_BDAY implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player) cs;
			if(p.hasPermission("mage.dev")){
			if(args.length == 1){ 
				OfflinePlayer p2 = Bukkit.getOfflinePlayer(args[0]);
				if(MYSQL_STATSSQL.playerExists(p2.getUniqueId())){
					ItemStack s1 = new ItemStack(Material.CAKE);
					ItemMeta ms1 = s1.getItemMeta();
					// The third argument, true, lets the out-of-range level 0 through, and
					// HIDE_ENCHANTS keeps the enchantment out of the item's tooltip.
					ms1.addEnchant(Enchantment.ARROW_DAMAGE, 0, true);
					ms1.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					ms1.setDisplayName("§7§lAlles Gute §e§l" + p2.getName() + " §c§l❤");
					s1.setItemMeta(ms1);
					for(Player all : Bukkit.getOnlinePlayers()){
						all.sendMessage(MAIN_MAIN.pr + "§e§l" + p2.getName() + " §7hat heute §eGeburstag§7, alle bekommen einen Kuchen! c:");
						all.playSound(all.getLocation(), Sound.LEVEL_UP, 5, 5);
						// The same stack is handed to each player; if a player's inventory is
						// full, addItem leaves the cake out rather than dropping it.
						all.getInventory().addItem(s1);
				}
			} else{
				p.sendMessage(MAIN_MAIN.pr + "§cDieser Spieler war noch nie auf dem Server!");
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			}
			} else if(args.length < 1 || args.length > 1){
				p.sendMessage(MAIN_MAIN.pr + "§cNutze /bday <Spieler>");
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
	
}
