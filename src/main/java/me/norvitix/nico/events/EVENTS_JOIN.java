/*
 * Handles every player join. It registers the player in the stats store, floods the chat with
 * blank lines and sends client feature toggles, then branches on whether the player has joined
 * before. First-time players get a scoreboard and a fixed starter kit in slots 0 to 26. They also
 * get a tab list header and footer, and a server-wide welcome with a player count, and are
 * teleported to the configured spawn two ticks later. Returning players get a scoreboard, have any
 * ban lifted and see a greeting and the tab list; only staff groups get a public join line.
 * setLabyModFeature turns the enum-keyed toggle map into a serialized string map and sends it as a
 * custom payload packet.
 */
package me.norvitix.nico.events;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashMap;

import me.norvitix.nico.API.API_TITLE;
import me.norvitix.nico.cmd.CMD_SETSPAWN;
import me.norvitix.nico.main.MAIN_BANMANAGER;
import me.norvitix.nico.main.MAIN_MAIN;
import me.norvitix.nico.mysql.MYSQL_STATSSQL;

import net.minecraft.server.v1_8_R3.PacketDataSerializer;
import net.minecraft.server.v1_8_R3.PacketPlayOutCustomPayload;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class EVENTS_JOIN implements Listener {
	/**
	 * The client receives each constant's name() as the key, so renaming a constant changes the
	 * key sent.
	 */
	public enum EnumLabyModFeature {DAMAGEINDICATOR, MINIMAP_RADAR, BLOCKBUILD;}
	
	// Sends the feature toggles as a serialized map over the LABYMOD plugin channel
	public void setLabyModFeature(Player p, HashMap<EnumLabyModFeature, Boolean> list) {
		try{
			// Keys are turned into their names so that the serialized map holds only String and
			// Boolean values; for example, BLOCKBUILD becomes "BLOCKBUILD".
			HashMap<String, Boolean> nList = new HashMap<String, Boolean>();
			for(EnumLabyModFeature f : list.keySet()) nList.put(f.name(), list.get(f));
			
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			// The payload is the standard Java serialization of a HashMap. Its bytes are copied
			// into a Netty buffer and wrapped for the custom payload packet on the "LABYMOD"
			// channel.
			ObjectOutputStream out = new ObjectOutputStream(byteOut);
			out.writeObject(nList);
			ByteBuf buf = Unpooled.copiedBuffer(byteOut.toByteArray());
			PacketDataSerializer serializer = new PacketDataSerializer(buf);
			PacketPlayOutCustomPayload packet = new PacketPlayOutCustomPayload("LABYMOD", serializer);
			
			((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
		}catch(IOException e1){
			// An IOException can only come from serialization. It is logged, no packet is sent,
			// and the join handling continues.
			e1.printStackTrace();
			System.err.println("[AntiLaby1.8/WARNING] An unknown error has occurred: can't send AntiLaby packages to "+p.getName()+" ("+p.getUniqueId()+")!");
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// This runs on every join, new or returning, before any other step.
		MYSQL_STATSSQL.createPlayer(p.getUniqueId());
		// 150 empty messages push earlier chat lines out of the player's view.
		for (int i = 0; i < 150; i++) {
			p.sendMessage("");
		}
		// Any exception while building or sending the toggles is swallowed, so the kit, scoreboard
		// and messages below still run.
		try{
			HashMap<EnumLabyModFeature, Boolean> list = new HashMap<EnumLabyModFeature, Boolean>();
			// Block building is reported as true, and minimap radar and damage indicator as false.
			list.put(EnumLabyModFeature.BLOCKBUILD, true);
			list.put(EnumLabyModFeature.MINIMAP_RADAR, false);
			list.put(EnumLabyModFeature.DAMAGEINDICATOR, false);
			setLabyModFeature(p, list);
		}catch(Exception e1){}
		// hasPlayedBefore is false only on a player's first join to this server, which selects the
		// starter kit branch.
		if (!p.hasPlayedBefore()) {
			MAIN_MAIN.sendboard.createScoreboard(p);
			// Every kit item gets the same display name and lore. The true argument to addEnchant
			// lets the level skip the normal level check.
			ItemStack s1 = new ItemStack(Material.DIAMOND_HELMET);
			ItemMeta ms1 = s1.getItemMeta();
			ms1.setDisplayName("§6Neuling-Kit");
			ms1.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du neu auf dem Server bist!"));
			ms1.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
			ms1.addEnchant(Enchantment.DURABILITY, 3, true);
			s1.setItemMeta(ms1);
			ItemStack s2 = new ItemStack(Material.DIAMOND_CHESTPLATE);
			ItemMeta ms2 = s2.getItemMeta();
			ms2.setDisplayName("§6Neuling-Kit");
			ms2.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du neu auf dem Server bist!"));
			ms2.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
			ms2.addEnchant(Enchantment.DURABILITY, 3, true);
			s2.setItemMeta(ms2);
			ItemStack s3 = new ItemStack(Material.DIAMOND_LEGGINGS);
			ItemMeta ms3 = s3.getItemMeta();
			ms3.setDisplayName("§6Neuling-Kit");
			ms3.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du neu auf dem Server bist!"));
			ms3.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
			ms3.addEnchant(Enchantment.DURABILITY, 3, true);
			s3.setItemMeta(ms3);
			ItemStack s4 = new ItemStack(Material.DIAMOND_BOOTS);
			ItemMeta ms4 = s4.getItemMeta();
			ms4.setDisplayName("§6Neuling-Kit");
			ms4.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du neu auf dem Server bist!"));
			ms4.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
			ms4.addEnchant(Enchantment.DURABILITY, 3, true);
			s4.setItemMeta(ms4);
			ItemStack s5 = new ItemStack(Material.DIAMOND_SWORD);
			ItemMeta ms5 = s5.getItemMeta();
			ms5.setDisplayName("§6Neuling-Kit");
			ms5.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du neu auf dem Server bist!"));
			ms5.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
			ms5.addEnchant(Enchantment.DURABILITY, 3, true);
			ms5.addEnchant(Enchantment.FIRE_ASPECT, 2, true);
			s5.setItemMeta(ms5);
			ItemStack s6 = new ItemStack(Material.BOW);
			ItemMeta ms6 = s6.getItemMeta();
			ms6.setDisplayName("§6Neuling-Kit");
			ms6.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du neu auf dem Server bist!"));
			ms6.addEnchant(Enchantment.ARROW_DAMAGE, 5, true);
			ms6.addEnchant(Enchantment.DURABILITY, 3, true);
			ms6.addEnchant(Enchantment.ARROW_KNOCKBACK, 2, true);
			ms6.addEnchant(Enchantment.ARROW_FIRE, 1, true);
			ms6.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
			s6.setItemMeta(ms6);
			ItemStack s7 = new ItemStack(Material.COOKED_BEEF, 32);
			ItemMeta ms7 = s7.getItemMeta();
			ms7.setDisplayName("§6Neuling-Kit");
			ms7.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du neu auf dem Server bist!"));
			s7.setItemMeta(ms7);
			ItemStack s8 = new ItemStack(Material.ARROW);
			ItemMeta ms8 = s8.getItemMeta();
			ms8.setDisplayName("§6Neuling-Kit");
			ms8.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du neu auf dem Server bist!"));
			s8.setItemMeta(ms8);
			ItemStack s9 = new ItemStack(Material.GOLDEN_APPLE, 64, (short) 1);
			ItemMeta ms9 = s9.getItemMeta();
			ms9.setDisplayName("§6Neuling-Kit");
			ms9.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du neu auf dem Server bist!"));
			s9.setItemMeta(ms9);
			ItemStack s10 = new ItemStack(Material.POTION, 1, (short) 8201);
			ItemMeta ms10 = s10.getItemMeta();
			ms10.setDisplayName("§6Neuling-Kit");
			ms10.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du neu auf dem Server bist!"));
			s10.setItemMeta(ms10);
			ItemStack s11 = new ItemStack(Material.POTION, 1, (short) 8258);
			ItemMeta ms11 = s11.getItemMeta();
			ms11.setDisplayName("§6Neuling-Kit");
			ms11.setLore(Arrays.asList("", "§7§oDieses Kit erhälst du wenn du neu auf dem Server bist!"));
			s11.setItemMeta(ms11);
			// Slots 0 to 8 are the hotbar and 9 to 26 the next two rows. Each of the three rows
			// holds the same sword, bow, four armour pieces and two potions, and ends with a
			// different item: golden apples in slot 8, arrows in 17 and beef in 26. The armour
			// lies in ordinary slots and is not equipped.
			p.getInventory().setItem(0, s5);
			p.getInventory().setItem(1, s6);
			p.getInventory().setItem(2, s1);
			p.getInventory().setItem(3, s2);
			p.getInventory().setItem(4, s3);
			p.getInventory().setItem(5, s4);
			p.getInventory().setItem(6, s10);
			p.getInventory().setItem(7, s11);
			p.getInventory().setItem(8, s9);
			p.getInventory().setItem(9, s5);
			p.getInventory().setItem(10, s6);
			p.getInventory().setItem(11, s1);
			p.getInventory().setItem(12, s2);
			p.getInventory().setItem(13, s3);
			p.getInventory().setItem(14, s4);
			p.getInventory().setItem(15, s10);
			p.getInventory().setItem(16, s11);
			p.getInventory().setItem(17, s8);
			p.getInventory().setItem(18, s5);
			p.getInventory().setItem(19, s6);
			p.getInventory().setItem(20, s1);
			p.getInventory().setItem(21, s2);
			p.getInventory().setItem(22, s3);
			p.getInventory().setItem(23, s4);
			p.getInventory().setItem(24, s10);
			p.getInventory().setItem(25, s11);
			p.getInventory().setItem(26, s7);
			// Setting null suppresses the default join broadcast, which the custom welcome below
			// replaces.
			e.setJoinMessage(null);
			API_TITLE.tablist(p, "§6§m          §7§m          §8§m          §8< §eCRAFTNODE.EXAMPLE §8>§8§m          §7§m          §6§m          \n", "\n§7Teamspeak §8» §eCraftNode.example\n§6§m          §7§m          §8§m          §e§m          §8§m          §7§m          §6§m          ");
			for(Player all : Bukkit.getOnlinePlayers()) {
				all.playSound(all.getLocation(), Sound.LEVEL_UP, 5, 5);
				all.sendMessage("");
				// The number shown is Bukkit.getOfflinePlayers().length, the count of players the
				// server has stored data for.
				all.sendMessage(MAIN_MAIN.pr + "§l" + "Willkommen, §6§l" + p.getName() + " §7§lauf §e§lCraftNode.example §8[§c#" + Bukkit.getOfflinePlayers().length + "§8]");
				all.sendMessage("");
			}
			// The teleport runs through the scheduler 2 ticks after the join event rather than
			// inside it, and CMD_SETSPAWN.getSpawn() is read only when the task runs.
			new BukkitRunnable() {
				@Override
				public void run() {
					p.teleport(CMD_SETSPAWN.getSpawn());
				}
			}.runTaskLater(MAIN_MAIN.plugin, 2L);
		} else {
			MAIN_MAIN.sendboard.createScoreboard(p);
			// A returning player who is found banned is unbanned as part of joining.
			if (MAIN_BANMANAGER.isBanned(p.getUniqueId())) {
				MAIN_BANMANAGER.unban(p.getUniqueId());
			}
			p.sendMessage(MAIN_MAIN.pr + "Willkommen auf dem §e§lCraftNode.example §7Server!");
			API_TITLE.tablist(p, "§6§m          §7§m          §8§m          §8< §eCRAFTNODE.EXAMPLE§f §8>§8§m          §7§m          §6§m          \n", "\n§7Teamspeak §8» §eCraftNode.example\n§6§m          §7§m          §8§m          §e§m          §8§m          §7§m          §6§m          ");
			PermissionManager pex = PermissionsEx.getPermissionManager();
			// Only members of the Owner, Admin or Dev group get a public join line and make every
			// online player hear a wither sound. Everyone else joins with no join message.
			if (pex.getUser(p).inGroup("Owner") || pex.getUser(p).inGroup("Admin") || pex.getUser(p).inGroup("Dev")) {
				e.setJoinMessage(MAIN_MAIN.pr + "§e" + p.getName() + " §7ist nun §aonline!");
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.playSound(all.getLocation(), Sound.WITHER_SPAWN, 5, 5);
				}
			} else {
				e.setJoinMessage(null);
			}
		}
	}
}
