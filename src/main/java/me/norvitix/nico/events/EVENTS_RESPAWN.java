/*
 * Equips a respawning player with a fixed kit of named items and sends them to the stored spawn
 * point.
 */
package me.norvitix.nico.events;

import java.util.Arrays;

import me.norvitix.nico.cmd.CMD_SETSPAWN;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EVENTS_RESPAWN implements Listener{
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e){
		Player p = e.getPlayer();
		
		// Each item follows the same steps: create the stack, take its meta, set the name, lore
		// and enchantments, then write the meta back, because changes to the meta object do not
		// take effect until setItemMeta is called.
		ItemStack s1 = new ItemStack(Material.DIAMOND_HELMET);
		ItemMeta ms1 = s1.getItemMeta();
		ms1.setDisplayName("§6Respawn-Kit");
		ms1.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du gestorben bist!"));
		// Protection II goes on each armor piece; the true flag allows levels beyond the normal
		// enchanting limits.
		ms1.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
		s1.setItemMeta(ms1);
		
		ItemStack s2 = new ItemStack(Material.DIAMOND_CHESTPLATE);
		ItemMeta ms2 = s2.getItemMeta();
		ms2.setDisplayName("§6Respawn-Kit");
		ms2.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du gestorben bist!"));
		ms2.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
		s2.setItemMeta(ms2);
		
		ItemStack s3 = new ItemStack(Material.DIAMOND_LEGGINGS);
		ItemMeta ms3 = s3.getItemMeta();
		ms3.setDisplayName("§6Respawn-Kit");
		ms3.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du gestorben bist!"));
		ms3.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
		s3.setItemMeta(ms3);
		
		ItemStack s4 = new ItemStack(Material.DIAMOND_BOOTS);
		ItemMeta ms4 = s4.getItemMeta();
		ms4.setDisplayName("§6Respawn-Kit");
		ms4.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du gestorben bist!"));
		ms4.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
		s4.setItemMeta(ms4);
		
		ItemStack s5 = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta ms5 = s5.getItemMeta();
		ms5.setDisplayName("§6Respawn-Kit");
		ms5.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du gestorben bist!"));
		// The sword gets Sharpness II plus Knockback I; the bow gets Power II below.
		ms5.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
		ms5.addEnchant(Enchantment.KNOCKBACK, 1, true);
		s5.setItemMeta(ms5);
		
		ItemStack s6 = new ItemStack(Material.BOW);
		ItemMeta ms6 = s6.getItemMeta();
		ms6.setDisplayName("§6Respawn-Kit");
		ms6.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du gestorben bist!"));
		ms6.addEnchant(Enchantment.ARROW_DAMAGE, 2, true);
		s6.setItemMeta(ms6);
		
		// The food and ammunition stacks carry only the name and lore, with no enchantments.
		ItemStack s7 = new ItemStack(Material.COOKED_BEEF, 32);
		ItemMeta ms7 = s7.getItemMeta();
		ms7.setDisplayName("§6Respawn-Kit");
		ms7.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du gestorben bist!"));
		s7.setItemMeta(ms7);
		
		ItemStack s8 = new ItemStack(Material.ARROW, 64);
		ItemMeta ms8 = s8.getItemMeta();
		ms8.setDisplayName("§6Respawn-Kit");
		ms8.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du gestorben bist!"));
		s8.setItemMeta(ms8);
		
		// Data value 1 makes these two the enchanted golden apple, kept separate from the 64 plain
		// ones in s10.
		ItemStack s9 = new ItemStack(Material.GOLDEN_APPLE, 2, (short)1);
		ItemMeta ms9 = s9.getItemMeta();
		ms9.setDisplayName("§6Respawn-Kit");
		ms9.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du gestorben bist!"));
		s9.setItemMeta(ms9);
		
		ItemStack s10 = new ItemStack(Material.GOLDEN_APPLE, 64);
		ItemMeta ms10 = s10.getItemMeta();
		ms10.setDisplayName("§6Respawn-Kit");
		ms10.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du gestorben bist!"));
		s10.setItemMeta(ms10);
		
		// Slots 0 to 8 are the hotbar: sword, bow, the four armor pieces (placed as items, not
		// equipped), beef, enchanted apples and plain apples. The arrows go in slot 9, the first
		// main-inventory slot. setItem replaces whatever those slots hold and leaves every other
		// slot untouched.
		p.getInventory().setItem(0, s5);
		p.getInventory().setItem(1, s6);
		
		p.getInventory().setItem(2, s1);
		p.getInventory().setItem(3, s2);
		p.getInventory().setItem(4, s3);
		p.getInventory().setItem(5, s4);
	 
		 p.getInventory().setItem(6, s7);
		 p.getInventory().setItem(7, s9);
		 p.getInventory().setItem(8, s10);
		 p.getInventory().setItem(9, s8);
		 
		 // Overrides the default respawn point with the location returned by
		 // CMD_SETSPAWN.getSpawn.
		 e.setRespawnLocation(CMD_SETSPAWN.getSpawn());
	}

}
