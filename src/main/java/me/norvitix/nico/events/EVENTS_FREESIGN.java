package me.norvitix.nico.events;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class EVENTS_FREESIGN implements Listener {
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onFreeSignCreation(SignChangeEvent e) {
		Player p = e.getPlayer();
		// The "[SM]" check ignores case. Every rejection below follows the same pattern: it sets
		// the sign block to air, sends a message, plays a sound and returns.
		if (e.getLine(0).equalsIgnoreCase("[SM]")) {
			int ID = 0;
			int subID;
			int AM = 0;
			if (!p.hasPermission("mage.dev")) {
				e.getBlock().setType(Material.AIR);
				p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!");
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				return;
			} else if (e.getLine(1).equals("")) {
				e.getBlock().setType(Material.AIR);
				p.sendMessage(MAIN_MAIN.pr + "§cBitte gebe eine Item-ID an!");
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				return;
			} else if (e.getLine(1).contains(":")) {
				String[] array = e.getLine(1).split(":");
				try {
					ID = Integer.valueOf(array[0]);
				} catch (NumberFormatException ex) {
					e.getBlock().setType(Material.AIR);
					p.sendMessage(MAIN_MAIN.pr + "§cDiese Item-ID gibt es nicht!");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					return;
				}
				try {
					subID = Integer.valueOf(array[1]);
				} catch (NumberFormatException | ArrayIndexOutOfBoundsException ex) {
					e.getBlock().setType(Material.AIR);
					p.sendMessage(MAIN_MAIN.pr + "§cDiese Item-ID gibt es nicht!");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					return;
				}
				// Only the numeric id is checked against known materials; any integer is accepted
				// as the data value.
				@SuppressWarnings("deprecation")
				Material m = Material.getMaterial(ID);
				if (m == null) {
					e.getBlock().setType(Material.AIR);
					p.sendMessage(MAIN_MAIN.pr + "§cDiese Item-ID gibt es nicht!");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					return;
				}
			} else {
				try {
					ID = Integer.valueOf(e.getLine(1));
				} catch (NumberFormatException ex) {
					e.getBlock().setType(Material.AIR);
					p.sendMessage(MAIN_MAIN.pr + "§cDiese Item-ID gibt es nicht!");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					return;
				}
				@SuppressWarnings("deprecation")
				Material m = Material.getMaterial(ID);
				if (m == null) {
					e.getBlock().setType(Material.AIR);
					p.sendMessage(MAIN_MAIN.pr + "§cDiese Item-ID gibt es nicht!");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					return;
				}
			}
			if (e.getLine(2).equals("")) {
				e.getBlock().setType(Material.AIR);
				p.sendMessage(MAIN_MAIN.pr + "§cBitte gebe eine Anzahl an!");
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				return;
			} else {
				try {
					AM = Integer.valueOf(e.getLine(2));
				} catch (NumberFormatException ex) {
					e.getBlock().setType(Material.AIR);
					p.sendMessage(MAIN_MAIN.pr + "§cBitte gebe eine Anzahl an!");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					return;
				}
			}
			// Only amounts from 1 to 64 get past these checks; 0, negatives and values of 65 or
			// more remove the sign.
			if (AM <= 0) {
				e.getBlock().setType(Material.AIR);
				p.sendMessage(MAIN_MAIN.pr + "§cBitte gebe eine Anzahl an!");
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				return;
			} else if (AM >= 65) {
				e.getBlock().setType(Material.AIR);
				p.sendMessage(MAIN_MAIN.pr + "§cBitte gebe eine Anzahl an!");
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				return;
			} else if (e.getLine(1).contains(":")) {
				String[] array = e.getLine(1).split(":");
				Sign s = (Sign) e.getBlock().getState();
				e.setLine(0, "§8[§eSkyMage§8]");
				e.setLine(1, "§4" + array[0] + ":" + array[1]);
				e.setLine(2, "§4" + AM);
				s.update();
			} else {
				Sign s = (Sign) e.getBlock().getState();
				e.setLine(0, "§8[§eSkyMage§8]");
				e.setLine(1, "§4" + ID);
				e.setLine(2, "§4" + AM);
				s.update();
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.NORMAL)
	public void onFreeSignUse(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (e.getClickedBlock().getState() instanceof Sign) {
				Sign s = (Sign) e.getClickedBlock().getState();
				// The comparison is exact and case-sensitive, so only signs carrying the coloured
				// header are handled.
				if (s.getLine(0).equals("§8[§eSkyMage§8]")) {
					int ID;
					int subID;
					int AM;
					ItemStack it;
					if (s.getLine(1).contains(":")) {
						String[] array = s.getLine(1).split(":");
						// The "§4" prefix is removed before parsing, so "§435:14" gives id 35 and
						// data 14. Text that does not parse throws NumberFormatException out of
						// the handler.
						ID = Integer.parseInt(array[0].replace("§4", ""));
						subID = Integer.parseInt(array[1].replace("§4", ""));
						AM = Integer.parseInt(s.getLine(2).replace("§4", ""));
						it = new ItemStack(ID, AM, (short) subID);
						// Each click builds a new 9-slot inventory with no holder and places the
						// item in slot 4, the middle one.
						Inventory inv = Bukkit.createInventory(null, 9, "§e§lNorviTix-Schilder:");
						inv.setItem(4, it);
						p.openInventory(inv);
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
					} else {
						ID = Integer.parseInt(s.getLine(1).replace("§4", ""));
						AM = Integer.parseInt(s.getLine(2).replace("§4", ""));
						it = new ItemStack(ID, AM);
						Inventory inv = Bukkit.createInventory(null, 9, "§e§lNorviTix-Schilder:");
						inv.setItem(4, it);
						p.openInventory(inv);
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
					}
				}
			}
		}
	}
}
