/*
 * Turns iron golems whose custom name matches a fixed shop title into a shop front that cannot be
 * damaged and that opens a chest menu. Damage to such a golem is cancelled. Right-clicking it
 * opens a 27-slot category menu for one hard-coded player name, while everyone else gets a notice
 * and a sound. The first menu and every category page carry the same title string, and the click
 * handler keys on that title: any click in a page is cancelled, and a click on a category tab
 * rebuilds and opens the matching page. The golem name, inventory title and tab display names are
 * compared as literal strings, so a change to one must be made at every copy of it in this class.
 */
package me.norvitix.nico.events;

import java.util.Arrays;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds no fields, so nothing is shared between players or between events; each handler builds its
 * stacks and inventories afresh on every call. Bukkit only calls the annotated methods once an
 * instance has been registered as a listener.
 */
public class EVENTS_SHOP implements Listener {	
	/**
	 * Runs at HIGH priority, so it sees the event after LOW and NORMAL listeners and its
	 * cancellation holds unless a HIGHEST listener reverses it. The damager is never checked, so
	 * damage from any entity to the shop golem is cancelled, not only damage from players.
	 */
	@EventHandler(priority=EventPriority.HIGH)
	 public void onPlayerHit(EntityDamageByEntityEvent e) {
	      // Any exception thrown by the checks is caught and dropped, and the event then goes on
	      // uncancelled. A golem without a custom name passes null to equalsIgnoreCase, which
	      // returns false rather than throwing.
	      try {
	         // equalsIgnoreCase lets letter case differ but needs the colour codes, spaces and
	         // symbols to match exactly; onInteract checks the same literal, so both must change
	         // together.
	         if (e.getEntity() instanceof IronGolem && "§8> §6Shop §7§oBETA §8<".equalsIgnoreCase(e.getEntity().getCustomName())) {
	        	 e.setCancelled(true);
	         }	         
	      } catch (Exception ex) {
	      }	
	      
	   }
	
	/**
	 * Opens the top-level category menu when the named golem is right-clicked. The interact event
	 * itself is never cancelled here, and a right-click on any other entity returns without doing
	 * anything.
	 */
	@EventHandler public void onInteract(PlayerInteractEntityEvent e) { 
		final Player p = e.getPlayer();
		// Only iron golems go further; the cast on the next line relies on this instanceof check.
		if (e.getRightClicked() instanceof IronGolem) {
			final IronGolem s = (IronGolem) e.getRightClicked();
			// Same title literal as in onPlayerHit; golems with any other name, or none, are
			// ignored without a message.
			if("§8> §6Shop §7§oBETA §8<".equalsIgnoreCase(s.getCustomName())) {
				// Access is limited to one hard-coded player name, compared ignoring case. Every
				// other player who clicks the shop golem goes to the else branch and is never
				// shown the menu.
				if(p.getName().equalsIgnoreCase("ShopTester")) {
					// A null holder and a size of 27 give a three-row chest view that is not tied
					// to any block. This title must equal the literal that onClick tests, because
					// that handler recognises shop menus only by their name.
					final Inventory inv = Bukkit.createInventory(null, 27, "§eSkyPvP §8» §7§oShop");
	    			// Each tab icon gets its meta from getItemMeta, which is edited and then
	    			// written back with setItemMeta. Without that last call the display name and
	    			// lore would never reach the stack.
	    			final ItemStack s1 = new ItemStack(Material.MOB_SPAWNER);
	    			final ItemMeta ms1 = s1.getItemMeta();
	    			ms1.setDisplayName("§e§lExtras");
	    			ms1.setLore(Arrays.asList("§7§oKlicke um den Extra-Shop zu öfffnen!"));
	    			s1.setItemMeta(ms1);
	    			final ItemStack s2 = new ItemStack(Material.CAKE);
	    			final ItemMeta ms2 = s2.getItemMeta();
	    			ms2.setDisplayName("§e§lEssen");
	    			ms2.setLore(Arrays.asList("§7§oKlicke um den Essen-Shop zu öfffnen!"));
	    			s2.setItemMeta(ms2);
	    			final ItemStack s3 = new ItemStack(Material.GRASS);
	    			final ItemMeta ms3 = s3.getItemMeta();
	    			ms3.setDisplayName("§e§lBlöcke");
	    			ms3.setLore(Arrays.asList("§7§oKlicke um den Block-Shop zu öfffnen!"));
	    			s3.setItemMeta(ms3);
	    			final ItemStack s4 = new ItemStack(Material.GOLD_SWORD);
	    			final ItemMeta ms4 = s4.getItemMeta();
	    			ms4.setDisplayName("§e§lWaffen");
	    			ms4.setLore(Arrays.asList("§7§oKlicke um den Waffen-Shop zu öfffnen!"));
	    			s4.setItemMeta(ms4);
	    			final ItemStack s5 = new ItemStack(Material.DIAMOND_CHESTPLATE);
	    			final ItemMeta ms5 = s5.getItemMeta();
	    			ms5.setDisplayName("§e§lRüstung");
	    			ms5.setLore(Arrays.asList("§7§oKlicke um den Rüstung-Shop zu öfffnen!"));
	    			// HIDE_ATTRIBUTES keeps the chestplate's armour stat lines out of the tooltip,
	    			// so the tab shows only its name and lore like the other icons.
	    			ms5.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	    			s5.setItemMeta(ms5);
	    			final ItemStack s6 = new ItemStack(Material.WHEAT);
	    			final ItemMeta ms6 = s6.getItemMeta();
	    			ms6.setDisplayName("§e§lAnpflanzung");
	    			ms6.setLore(Arrays.asList("§7§oKlicke um den Anpflanz-Shop zu öfffnen!"));
	    			s6.setItemMeta(ms6);
	    			final ItemStack s7 = new ItemStack(Material.GOLD_INGOT);
	    			final ItemMeta ms7 = s7.getItemMeta();
	    			ms7.setDisplayName("§e§lRohstoffe");
	    			ms7.setLore(Arrays.asList("§7§oKlicke um den Rohstoff-Shop zu öfffnen!"));
	    			s7.setItemMeta(ms7);
	    			// The filler pane is given a short display name, and damage value 7 picks its
	    			// colour variant. Because it has a display name, a click on a pane gets past
	    			// the early return in onClick and reaches the final else branch there.
	    			final ItemStack pp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
					final ItemMeta mpp = pp.getItemMeta();
					mpp.setDisplayName("§7Glas");
					pp.setItemMeta(mpp);
	    			// Fills all 27 slots first so that the tab placements below overwrite only
	    			// slots 1 to 7. Slots 0 and 8 and both lower rows stay glass. Placing the tabs
	    			// before this loop would cover them with panes.
	    			for(int i = 0; i < 27; i++) {
	    				inv.setItem(i, pp);
	    			}
					// The top row reads Essen, Rüstung, Anpflanzung, Rohstoffe, Extras, Blöcke,
					// Waffen in slots 1 to 7. Every category page in onClick repeats these exact
					// placements, so the row does not shift when the player switches pages.
					inv.setItem(1, s2);
					inv.setItem(2, s5);
					inv.setItem(3, s6);
					inv.setItem(4, s7);
					inv.setItem(5, s1);
					inv.setItem(6, s3);
					inv.setItem(7, s4);
					// openInventory shows the menu in place of whatever the player had open. From
					// now on clicks in it reach onClick through the title match.
					p.openInventory(inv);
					// Volume and pitch are both passed as 5; every menu sound in this class uses
					// these same arguments.
					p.playSound(p.getLocation(), Sound.CHEST_OPEN, 5F, 5F);
				} else {
					// Other players get MAIN_MAIN.pr followed by the work-in-progress notice, and
					// an anvil sound plays in place of the chest sound.
					p.sendMessage(MAIN_MAIN.pr + "§cDer Shop ist noch in Arbeit!");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5F, 5F);
				}
			}			
		}
	}
	
	/**
	 * Handles clicks in every shop page. It cancels them so items cannot be taken or moved,
	 * ignores stacks without a display name, and for a tab name builds and opens that category's
	 * page. Each page is built from scratch on every tab click rather than edited in place, and it
	 * always carries the same top row of seven tabs plus that category's offers in the bottom row.
	 */
	@EventHandler public void onClick(InventoryClickEvent e) {
		/*
		 * Shop
		 */
		final Player p = (Player) e.getWhoClicked();
		// getInventory gives the top inventory of the view. This test therefore also matches while
		// a shop page is open and the click lands in the player's own inventory below it, and
		// those clicks are cancelled too. All pages share this title, so one test covers the first
		// menu and every category page.
		if(e.getInventory().getName().equalsIgnoreCase("§eSkyPvP §8» §7§oShop")) {
			// Cancelling before anything else means every early return and every unmatched click
			// still leaves all items where they were.
			e.setCancelled(true);
			
			// empty slots and items without a display name open nothing
			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
				// Returning here keeps the display-name comparisons below from running on a
				// missing stack or on a stack without a name. Because the event was already
				// cancelled above, these clicks stay cancelled.
				return;
			}
			
			// Each branch compares the clicked stack's display name with one tab name, and the
			// first match wins. Only the seven tab names lead to a new page. Offer names on the
			// pages match none of them and fall through to the final else, even when an offer uses
			// the same material as a tab.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§e§lExtras")) {
				// The Extras page reuses the shop title so that later clicks in it come back to
				// this handler.
				final Inventory inv = Bukkit.createInventory(null, 27, "§eSkyPvP §8» §7§oShop");
				final ItemStack s1 = new ItemStack(Material.MOB_SPAWNER);
				final ItemMeta ms1 = s1.getItemMeta();
		    	ms1.setDisplayName("§e§lExtras");
		    	ms1.setLore(Arrays.asList("§7§oKlicke um den Extra-Shop zu öfffnen!"));
		    	// A level-1 enchantment combined with HIDE_ENCHANTS gives the icon the enchantment
		    	// glint without showing an enchantment line. This marks Extras as the open tab. On
		    	// each page only the current category's tab icon gets this pair, and the first
		    	// menu from onInteract has no glint at all.
		    	ms1.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
		    	ms1.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		    	s1.setItemMeta(ms1);
	    		final ItemStack s2 = new ItemStack(Material.CAKE);
	    		final ItemMeta ms2 = s2.getItemMeta();
	    		ms2.setDisplayName("§e§lEssen");
	    		ms2.setLore(Arrays.asList("§7§oKlicke um den Essen-Shop zu öfffnen!"));
	    		s2.setItemMeta(ms2);
	    		final ItemStack s3 = new ItemStack(Material.GRASS);
	    		final ItemMeta ms3 = s3.getItemMeta();
	    		ms3.setDisplayName("§e§lBlöcke");
	    		ms3.setLore(Arrays.asList("§7§oKlicke um den Block-Shop zu öfffnen!"));
	    		s3.setItemMeta(ms3);
	    		final ItemStack s4 = new ItemStack(Material.GOLD_SWORD);
	    		final ItemMeta ms4 = s4.getItemMeta();
	    		ms4.setDisplayName("§e§lWaffen");
	    		ms4.setLore(Arrays.asList("§7§oKlicke um den Waffen-Shop zu öfffnen!"));
	    		s4.setItemMeta(ms4);
	    		final ItemStack s5 = new ItemStack(Material.DIAMOND_CHESTPLATE);
	    		final ItemMeta ms5 = s5.getItemMeta();
	    		ms5.setDisplayName("§e§lRüstung");
	    		ms5.setLore(Arrays.asList("§7§oKlicke um den Rüstung-Shop zu öfffnen!"));
	    		ms5.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	    		s5.setItemMeta(ms5);
	    		final ItemStack s6 = new ItemStack(Material.WHEAT);
	    		final ItemMeta ms6 = s6.getItemMeta();
	    		ms6.setDisplayName("§e§lAnpflanzung");
	    		ms6.setLore(Arrays.asList("§7§oKlicke um den Anpflanz-Shop zu öfffnen!"));
	    		s6.setItemMeta(ms6);
	    		final ItemStack s7 = new ItemStack(Material.GOLD_INGOT);
	    		final ItemMeta ms7 = s7.getItemMeta();
	    		ms7.setDisplayName("§e§lRohstoffe");
	    		ms7.setLore(Arrays.asList("§7§oKlicke um den Rohstoff-Shop zu öfffnen!"));
	    		s7.setItemMeta(ms7);
	    		// Offer stacks follow the tab icons. Each has a display name and a single lore
	    		// line with the cost text shown to the player.
	    		final ItemStack s8 = new ItemStack(Material.LEATHER_BOOTS);
	    		final ItemMeta ms8 = s8.getItemMeta();
	    		ms8.setDisplayName("§e§lDoubleJump §7§o(Für 1 Tag)");
	    		ms8.setLore(Arrays.asList("§7§oKosten: §e§l10.000 Münzen"));
	    		s8.setItemMeta(ms8);
	    		final ItemStack s9 = new ItemStack(Material.EXP_BOTTLE);
	    		final ItemMeta ms9 = s9.getItemMeta();
	    		ms9.setDisplayName("§e§lXP-100");
	    		ms9.setLore(Arrays.asList("§7§oKosten: §e§l2.500 Münzen"));
	    		s9.setItemMeta(ms9);
	    		final ItemStack s10 = new ItemStack(Material.SKULL_ITEM);
	    		final ItemMeta ms10 = s10.getItemMeta();
	    		ms10.setDisplayName("§e§lTode Reset");
	    		ms10.setLore(Arrays.asList("§7§oKosten: §e§l20.000 Münzen"));
	    		s10.setItemMeta(ms10);
	    		final ItemStack s11 = new ItemStack(Material.PAPER);
	    		final ItemMeta ms11 = s11.getItemMeta();
	    		ms11.setDisplayName("§e§lStats Reset");
	    		ms11.setLore(Arrays.asList("§7§oKosten: §e§l30.000 Münzen"));
	    		s11.setItemMeta(ms11);
	    		// Every page builds its own filler pane, with the same material, data value and
	    		// name as the one in onInteract.
	    		final ItemStack pp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
	    		final ItemMeta mpp = pp.getItemMeta();
	    		mpp.setDisplayName("§7Glas");
	    		pp.setItemMeta(mpp);
	    		
	    		// The fill comes before the placements, as in onInteract, so the tab and offer
	    		// slots overwrite the glass.
	    		for(int i = 0; i < 27; i++) {
	    			inv.setItem(i, pp);
	    		}
	    		// Same seven tab placements as the first menu; only the glinting icon differs
	    		// between pages.
	    		inv.setItem(1, s2);
	    		inv.setItem(2, s5);
	    		inv.setItem(3, s6);
	    		inv.setItem(4, s7);
	    		inv.setItem(5, s1);
	    		inv.setItem(6, s3);
	    		inv.setItem(7, s4);
	    		// Four offers sit in slots 20, 21, 23 and 24. Slot 18 starts the third row of the
	    		// 9-wide grid, so these are its third, fourth, sixth and seventh columns, and slot
	    		// 22 between the two pairs stays glass.
	    		inv.setItem(20, s8);
	    		inv.setItem(21, s9);
	    		inv.setItem(23, s10);
	    		inv.setItem(24, s11);
	    		// openInventory puts this page in place of the one that was clicked; the title
	    		// stays the same, so the next click is routed here again.
	    		p.openInventory(inv);
	    		p.playSound(p.getLocation(), Sound.CHEST_OPEN, 5F, 5F);
			} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§e§lEssen")) {
				final Inventory inv = Bukkit.createInventory(null, 27, "§eSkyPvP §8» §7§oShop");
				final ItemStack s1 = new ItemStack(Material.MOB_SPAWNER);
				final ItemMeta ms1 = s1.getItemMeta();
		    	ms1.setDisplayName("§e§lExtras");
		    	ms1.setLore(Arrays.asList("§7§oKlicke um den Extra-Shop zu öfffnen!"));
		    	s1.setItemMeta(ms1);
	    		final ItemStack s2 = new ItemStack(Material.CAKE);
	    		final ItemMeta ms2 = s2.getItemMeta();
	    		ms2.setDisplayName("§e§lEssen");
	    		ms2.setLore(Arrays.asList("§7§oKlicke um den Essen-Shop zu öfffnen!"));
	    		// The glint on the Essen tab marks it as the open page.
	    		ms2.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
	    		ms2.addItemFlags(ItemFlag.HIDE_ENCHANTS);
	    		s2.setItemMeta(ms2);
	    		final ItemStack s3 = new ItemStack(Material.GRASS);
	    		final ItemMeta ms3 = s3.getItemMeta();
	    		ms3.setDisplayName("§e§lBlöcke");
	    		ms3.setLore(Arrays.asList("§7§oKlicke um den Block-Shop zu öfffnen!"));
	    		s3.setItemMeta(ms3);
	    		final ItemStack s4 = new ItemStack(Material.GOLD_SWORD);
	    		final ItemMeta ms4 = s4.getItemMeta();
	    		ms4.setDisplayName("§e§lWaffen");
	    		ms4.setLore(Arrays.asList("§7§oKlicke um den Waffen-Shop zu öfffnen!"));
	    		s4.setItemMeta(ms4);
	    		final ItemStack s5 = new ItemStack(Material.DIAMOND_CHESTPLATE);
	    		final ItemMeta ms5 = s5.getItemMeta();
	    		ms5.setDisplayName("§e§lRüstung");
	    		ms5.setLore(Arrays.asList("§7§oKlicke um den Rüstung-Shop zu öfffnen!"));
	    		ms5.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	    		s5.setItemMeta(ms5);
	    		final ItemStack s6 = new ItemStack(Material.WHEAT);
	    		final ItemMeta ms6 = s6.getItemMeta();
	    		ms6.setDisplayName("§e§lAnpflanzung");
	    		ms6.setLore(Arrays.asList("§7§oKlicke um den Anpflanz-Shop zu öfffnen!"));
	    		s6.setItemMeta(ms6);
	    		final ItemStack s7 = new ItemStack(Material.GOLD_INGOT);
	    		final ItemMeta ms7 = s7.getItemMeta();
	    		ms7.setDisplayName("§e§lRohstoffe");
	    		ms7.setLore(Arrays.asList("§7§oKlicke um den Rohstoff-Shop zu öfffnen!"));
	    		s7.setItemMeta(ms7);
	    		// Food offers are plain stacks of count 1 with a name and a cost line; none of
	    		// them has enchantments or flags.
	    		final ItemStack s8 = new ItemStack(Material.GRILLED_PORK);
	    		final ItemMeta ms8 = s8.getItemMeta();
	    		ms8.setDisplayName("§e§lGebratenes Schweinefleisch");
	    		ms8.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s8.setItemMeta(ms8);
	    		final ItemStack s9 = new ItemStack(Material.COOKED_BEEF);
	    		final ItemMeta ms9 = s9.getItemMeta();
	    		ms9.setDisplayName("§e§lSteak");
	    		ms9.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s9.setItemMeta(ms9);
	    		final ItemStack s10 = new ItemStack(Material.GOLDEN_APPLE);
	    		final ItemMeta ms10 = s10.getItemMeta();
	    		ms10.setDisplayName("§e§lGoldener Apfel");
	    		ms10.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s10.setItemMeta(ms10);
	    		// Data value 1 gives a golden apple variant distinct from the plain one in s10;
	    		// the display name labels it as the OP apple.
	    		final ItemStack s11 = new ItemStack(Material.GOLDEN_APPLE, 1, (short) 1);
	    		final ItemMeta ms11 = s11.getItemMeta();
	    		ms11.setDisplayName("§e§lOP-Goldener Apfel");
	    		ms11.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s11.setItemMeta(ms11);
	    		final ItemStack s12 = new ItemStack(Material.APPLE);
	    		final ItemMeta ms12 = s12.getItemMeta();
	    		ms12.setDisplayName("§e§lApfel");
	    		ms12.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s12.setItemMeta(ms12);
	    		// This offer uses the same material as the Essen tab but has a different display
	    		// name. onClick compares names, not materials, so clicking it does not reopen the
	    		// food page.
	    		final ItemStack s13 = new ItemStack(Material.CAKE);
	    		final ItemMeta ms13 = s13.getItemMeta();
	    		ms13.setDisplayName("§e§lKuchen");
	    		ms13.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s13.setItemMeta(ms13);
	    		final ItemStack s14 = new ItemStack(Material.COOKIE);
	    		final ItemMeta ms14 = s14.getItemMeta();
	    		ms14.setDisplayName("§e§lKeks");
	    		ms14.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s14.setItemMeta(ms14);
	    		final ItemStack pp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
	    		final ItemMeta mpp = pp.getItemMeta();
	    		mpp.setDisplayName("§7Glas");
	    		pp.setItemMeta(mpp);
	    		
	    		for(int i = 0; i < 27; i++) {
	    			inv.setItem(i, pp);
	    		}
	    		
	    		inv.setItem(1, s2);
	    		inv.setItem(2, s5);
	    		inv.setItem(3, s6);
	    		inv.setItem(4, s7);
	    		inv.setItem(5, s1);
	    		inv.setItem(6, s3);
	    		inv.setItem(7, s4);
	    		
	    		// The seven offers in slots 19 to 25 overwrite every pane in the bottom row except
	    		// slots 18 and 26.
	    		inv.setItem(19, s8);
	    		inv.setItem(20, s9);
	    		inv.setItem(21, s10);
	    		inv.setItem(22, s11);
	    		inv.setItem(23, s12);
	    		inv.setItem(24, s13);
	    		inv.setItem(25, s14);
	    		p.openInventory(inv);
	    		p.playSound(p.getLocation(), Sound.CHEST_OPEN, 5F, 5F);
			} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§e§lBlöcke")) {
				final Inventory inv = Bukkit.createInventory(null, 27, "§eSkyPvP §8» §7§oShop");
				final ItemStack s1 = new ItemStack(Material.MOB_SPAWNER);
				final ItemMeta ms1 = s1.getItemMeta();
		    	ms1.setDisplayName("§e§lExtras");
		    	ms1.setLore(Arrays.asList("§7§oKlicke um den Extra-Shop zu öfffnen!"));
		    	s1.setItemMeta(ms1);
	    		final ItemStack s2 = new ItemStack(Material.CAKE);
	    		final ItemMeta ms2 = s2.getItemMeta();
	    		ms2.setDisplayName("§e§lEssen");
	    		ms2.setLore(Arrays.asList("§7§oKlicke um den Essen-Shop zu öfffnen!"));
	    		s2.setItemMeta(ms2);
	    		final ItemStack s3 = new ItemStack(Material.GRASS);
	    		final ItemMeta ms3 = s3.getItemMeta();
	    		ms3.setDisplayName("§e§lBlöcke");
	    		// The glint marks the Blöcke tab. The enchant is added before the lore here, which
	    		// changes nothing, since both go into the same meta before setItemMeta.
	    		ms3.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
	    		ms3.addItemFlags(ItemFlag.HIDE_ENCHANTS);
	    		ms3.setLore(Arrays.asList("§7§oKlicke um den Block-Shop zu öfffnen!"));
	    		s3.setItemMeta(ms3);
	    		final ItemStack s4 = new ItemStack(Material.GOLD_SWORD);
	    		final ItemMeta ms4 = s4.getItemMeta();
	    		ms4.setDisplayName("§e§lWaffen");
	    		ms4.setLore(Arrays.asList("§7§oKlicke um den Waffen-Shop zu öfffnen!"));
	    		s4.setItemMeta(ms4);
	    		final ItemStack s5 = new ItemStack(Material.DIAMOND_CHESTPLATE);
	    		final ItemMeta ms5 = s5.getItemMeta();
	    		ms5.setDisplayName("§e§lRüstung");
	    		ms5.setLore(Arrays.asList("§7§oKlicke um den Rüstung-Shop zu öfffnen!"));
	    		ms5.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	    		s5.setItemMeta(ms5);
	    		final ItemStack s6 = new ItemStack(Material.WHEAT);
	    		final ItemMeta ms6 = s6.getItemMeta();
	    		ms6.setDisplayName("§e§lAnpflanzung");
	    		ms6.setLore(Arrays.asList("§7§oKlicke um den Anpflanz-Shop zu öfffnen!"));
	    		s6.setItemMeta(ms6);
	    		final ItemStack s7 = new ItemStack(Material.GOLD_INGOT);
	    		final ItemMeta ms7 = s7.getItemMeta();
	    		ms7.setDisplayName("§e§lRohstoffe");
	    		ms7.setLore(Arrays.asList("§7§oKlicke um den Rohstoff-Shop zu öfffnen!"));
	    		s7.setItemMeta(ms7);
	    		// This grass offer shares its material with the Blöcke tab but not its name, so a
	    		// click on it stays on this page.
	    		final ItemStack s8 = new ItemStack(Material.GRASS);
	    		final ItemMeta ms8 = s8.getItemMeta();
	    		ms8.setDisplayName("§e§lGrasblock");
	    		ms8.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s8.setItemMeta(ms8);
	    		final ItemStack s9 = new ItemStack(Material.STONE);
	    		final ItemMeta ms9 = s9.getItemMeta();
	    		ms9.setDisplayName("§e§lStein");
	    		ms9.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s9.setItemMeta(ms9);
	    		final ItemStack s10 = new ItemStack(Material.LOG);
	    		final ItemMeta ms10 = s10.getItemMeta();
	    		ms10.setDisplayName("§e§lEichenholz");
	    		ms10.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s10.setItemMeta(ms10);
	    		// Data values 1 to 3 pick log variants of the same material; the display names
	    		// give the wood type for each.
	    		final ItemStack s11 = new ItemStack(Material.LOG, 1, (short) 1);
	    		final ItemMeta ms11 = s11.getItemMeta();
	    		ms11.setDisplayName("§e§lFichtenholz");
	    		ms11.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s11.setItemMeta(ms11);
	    		final ItemStack s12 = new ItemStack(Material.LOG, 1, (short) 2);
	    		final ItemMeta ms12 = s12.getItemMeta();
	    		ms12.setDisplayName("§e§lBirkenholz");
	    		ms12.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s12.setItemMeta(ms12);
	    		final ItemStack s13 = new ItemStack(Material.LOG, 1, (short) 3);
	    		final ItemMeta ms13 = s13.getItemMeta();
	    		ms13.setDisplayName("§e§lTropenholz");
	    		ms13.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s13.setItemMeta(ms13);
	    		final ItemStack pp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
	    		final ItemMeta mpp = pp.getItemMeta();
	    		mpp.setDisplayName("§7Glas");
	    		pp.setItemMeta(mpp);
	    		
	    		for(int i = 0; i < 27; i++) {
	    			inv.setItem(i, pp);
	    		}
	    		
	    		inv.setItem(1, s2);
	    		inv.setItem(2, s5);
	    		inv.setItem(3, s6);
	    		inv.setItem(4, s7);
	    		inv.setItem(5, s1);
	    		inv.setItem(6, s3);
	    		inv.setItem(7, s4);
	    		
	    		// Offers at 19, 20, 21 and at 23, 24, 25 sit on either side of slot 22, which
	    		// stays glass.
	    		inv.setItem(19, s8);
	    		inv.setItem(20, s9);
	    		inv.setItem(21, s10);
	    		inv.setItem(23, s11);
	    		inv.setItem(24, s12);
	    		inv.setItem(25, s13);
	    		p.openInventory(inv);
	    		p.playSound(p.getLocation(), Sound.CHEST_OPEN, 5F, 5F);
			} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§e§lWaffen")) {
				final Inventory inv = Bukkit.createInventory(null, 27, "§eSkyPvP §8» §7§oShop");
				final ItemStack s1 = new ItemStack(Material.MOB_SPAWNER);
				final ItemMeta ms1 = s1.getItemMeta();
		    	ms1.setDisplayName("§e§lExtras");
		    	ms1.setLore(Arrays.asList("§7§oKlicke um den Extra-Shop zu öfffnen!"));
		    	s1.setItemMeta(ms1);
	    		final ItemStack s2 = new ItemStack(Material.CAKE);
	    		final ItemMeta ms2 = s2.getItemMeta();
	    		ms2.setDisplayName("§e§lEssen");
	    		ms2.setLore(Arrays.asList("§7§oKlicke um den Essen-Shop zu öfffnen!"));
	    		s2.setItemMeta(ms2);
	    		final ItemStack s3 = new ItemStack(Material.GRASS);
	    		final ItemMeta ms3 = s3.getItemMeta();
	    		ms3.setDisplayName("§e§lBlöcke");
	    		ms3.setLore(Arrays.asList("§7§oKlicke um den Block-Shop zu öfffnen!"));
	    		s3.setItemMeta(ms3);
	    		final ItemStack s4 = new ItemStack(Material.GOLD_SWORD);
	    		final ItemMeta ms4 = s4.getItemMeta();
	    		ms4.setDisplayName("§e§lWaffen");
	    		// The glint marks the Waffen tab; no HIDE_ATTRIBUTES is added to this icon, unlike
	    		// the chestplate tab.
	    		ms4.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
	    		ms4.addItemFlags(ItemFlag.HIDE_ENCHANTS);
	    		ms4.setLore(Arrays.asList("§7§oKlicke um den Waffen-Shop zu öfffnen!"));
	    		s4.setItemMeta(ms4);
	    		final ItemStack s5 = new ItemStack(Material.DIAMOND_CHESTPLATE);
	    		final ItemMeta ms5 = s5.getItemMeta();
	    		ms5.setDisplayName("§e§lRüstung");
	    		ms5.setLore(Arrays.asList("§7§oKlicke um den Rüstung-Shop zu öfffnen!"));
	    		ms5.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	    		s5.setItemMeta(ms5);
	    		final ItemStack s6 = new ItemStack(Material.WHEAT);
	    		final ItemMeta ms6 = s6.getItemMeta();
	    		ms6.setDisplayName("§e§lAnpflanzung");
	    		ms6.setLore(Arrays.asList("§7§oKlicke um den Anpflanz-Shop zu öfffnen!"));
	    		s6.setItemMeta(ms6);
	    		final ItemStack s7 = new ItemStack(Material.GOLD_INGOT);
	    		final ItemMeta ms7 = s7.getItemMeta();
	    		ms7.setDisplayName("§e§lRohstoffe");
	    		ms7.setLore(Arrays.asList("§7§oKlicke um den Rohstoff-Shop zu öfffnen!"));
	    		s7.setItemMeta(ms7);
	    		// Weapon offers carry real enchantments added with ignoreLevelRestriction set to
	    		// true, so the levels are applied as written. No HIDE_ENCHANTS flag is set, so the
	    		// tooltip lists them under the lore.
	    		final ItemStack s8 = new ItemStack(Material.DIAMOND_SWORD);
	    		final ItemMeta ms8 = s8.getItemMeta();
	    		ms8.setDisplayName("§e§lDia-Schwert §7§o(lvl.1)");
	    		ms8.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		ms8.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
	    		ms8.addEnchant(Enchantment.DURABILITY, 3, true);
	    		ms8.addEnchant(Enchantment.FIRE_ASPECT, 2, true);
	    		s8.setItemMeta(ms8);
	    		// The level 2 sword equals the level 1 sword plus KNOCKBACK at level 1.
	    		final ItemStack s9 = new ItemStack(Material.DIAMOND_SWORD);
	    		final ItemMeta ms9 = s9.getItemMeta();
	    		ms9.setDisplayName("§e§lDia-Schwert §7§o(lvl.2)");
	    		ms9.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		ms9.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
	    		ms9.addEnchant(Enchantment.DURABILITY, 3, true);
	    		ms9.addEnchant(Enchantment.FIRE_ASPECT, 2, true);
	    		ms9.addEnchant(Enchantment.KNOCKBACK, 1, true);
	    		s9.setItemMeta(ms9);
	    		// The two bows differ only in ARROW_KNOCKBACK: level 2 on this one and level 1 on
	    		// s11.
	    		final ItemStack s10 = new ItemStack(Material.BOW);
	    		final ItemMeta ms10 = s10.getItemMeta();
	    		ms10.setDisplayName("§e§lBogen §7§o(lvl.2)");
	    		ms10.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		ms10.addEnchant(Enchantment.ARROW_DAMAGE, 5, true);
	    		ms10.addEnchant(Enchantment.DURABILITY, 3, true);
	    		ms10.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
	    		ms10.addEnchant(Enchantment.ARROW_KNOCKBACK, 2, true);
	    		ms10.addEnchant(Enchantment.ARROW_FIRE, 1, true);
	    		s10.setItemMeta(ms10);
	    		// s11 is the level 1 bow and has the same enchantments as s10 apart from the lower
	    		// ARROW_KNOCKBACK.
	    		final ItemStack s11 = new ItemStack(Material.BOW);
	    		final ItemMeta ms11 = s11.getItemMeta();
	    		ms11.setDisplayName("§e§lBogen §7§o(lvl.1)");
	    		ms11.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		ms11.addEnchant(Enchantment.ARROW_DAMAGE, 5, true);
	    		ms11.addEnchant(Enchantment.DURABILITY, 3, true);
	    		ms11.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
	    		ms11.addEnchant(Enchantment.ARROW_KNOCKBACK, 1, true);
	    		ms11.addEnchant(Enchantment.ARROW_FIRE, 1, true);
	    		s11.setItemMeta(ms11);
	    		final ItemStack pp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
	    		final ItemMeta mpp = pp.getItemMeta();
	    		mpp.setDisplayName("§7Glas");
	    		pp.setItemMeta(mpp);
	    		
	    		for(int i = 0; i < 27; i++) {
	    			inv.setItem(i, pp);
	    		}
	    		
	    		inv.setItem(1, s2);
	    		inv.setItem(2, s5);
	    		inv.setItem(3, s6);
	    		inv.setItem(4, s7);
	    		inv.setItem(5, s1);
	    		inv.setItem(6, s3);
	    		inv.setItem(7, s4);
	    		
	    		// The swords go in slot order, with level 1 at 20 and level 2 at 21.
	    		inv.setItem(20, s8);
	    		inv.setItem(21, s9);
	    		// s11, the level 1 bow, goes to slot 23 ahead of s10 at 24, so the row reads sword
	    		// 1, sword 2, bow 1, bow 2 from left to right.
	    		inv.setItem(23, s11);
	    		inv.setItem(24, s10);
	    		p.openInventory(inv);
	    		p.playSound(p.getLocation(), Sound.CHEST_OPEN, 5F, 5F);
			} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§e§lRüstung")) {
				final Inventory inv = Bukkit.createInventory(null, 27, "§eSkyPvP §8» §7§oShop");
				final ItemStack s1 = new ItemStack(Material.MOB_SPAWNER);
				final ItemMeta ms1 = s1.getItemMeta();
		    	ms1.setDisplayName("§e§lExtras");
		    	ms1.setLore(Arrays.asList("§7§oKlicke um den Extra-Shop zu öfffnen!"));
		    	s1.setItemMeta(ms1);
	    		final ItemStack s2 = new ItemStack(Material.CAKE);
	    		final ItemMeta ms2 = s2.getItemMeta();
	    		ms2.setDisplayName("§e§lEssen");
	    		ms2.setLore(Arrays.asList("§7§oKlicke um den Essen-Shop zu öfffnen!"));
	    		s2.setItemMeta(ms2);
	    		final ItemStack s3 = new ItemStack(Material.GRASS);
	    		final ItemMeta ms3 = s3.getItemMeta();
	    		ms3.setDisplayName("§e§lBlöcke");
	    		ms3.setLore(Arrays.asList("§7§oKlicke um den Block-Shop zu öfffnen!"));
	    		s3.setItemMeta(ms3);
	    		final ItemStack s4 = new ItemStack(Material.GOLD_SWORD);
	    		final ItemMeta ms4 = s4.getItemMeta();
	    		ms4.setDisplayName("§e§lWaffen");
	    		ms4.setLore(Arrays.asList("§7§oKlicke um den Waffen-Shop zu öfffnen!"));
	    		s4.setItemMeta(ms4);
	    		final ItemStack s5 = new ItemStack(Material.DIAMOND_CHESTPLATE);
	    		final ItemMeta ms5 = s5.getItemMeta();
	    		ms5.setDisplayName("§e§lRüstung");
	    		ms5.setLore(Arrays.asList("§7§oKlicke um den Rüstung-Shop zu öfffnen!"));
	    		// The glint marks the Rüstung tab as the open page.
	    		ms5.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
	    		ms5.addItemFlags(ItemFlag.HIDE_ENCHANTS);
	    		s5.setItemMeta(ms5);
	    		final ItemStack s6 = new ItemStack(Material.WHEAT);
	    		final ItemMeta ms6 = s6.getItemMeta();
	    		ms6.setDisplayName("§e§lAnpflanzung");
	    		ms6.setLore(Arrays.asList("§7§oKlicke um den Anpflanz-Shop zu öfffnen!"));
	    		s6.setItemMeta(ms6);
	    		final ItemStack s7 = new ItemStack(Material.GOLD_INGOT);
	    		final ItemMeta ms7 = s7.getItemMeta();
	    		ms7.setDisplayName("§e§lRohstoffe");
	    		ms7.setLore(Arrays.asList("§7§oKlicke um den Rohstoff-Shop zu öfffnen!"));
	    		s7.setItemMeta(ms7);
	    		// Each armour offer is a single diamond piece with a cost line in its lore.
	    		final ItemStack s8 = new ItemStack(Material.DIAMOND_HELMET);
	    		final ItemMeta ms8 = s8.getItemMeta();
	    		ms8.setDisplayName("§e§lDiamanthelm");
	    		ms8.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		// Every armour offer gets the same pair, PROTECTION_ENVIRONMENTAL at level 4 and
	    		// DURABILITY at level 3. The pair is visible in the tooltip because no
	    		// HIDE_ENCHANTS flag is set.
	    		ms8.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
	    		ms8.addEnchant(Enchantment.DURABILITY, 3, true);
	    		s8.setItemMeta(ms8);
	    		final ItemStack s9 = new ItemStack(Material.DIAMOND_CHESTPLATE);
	    		final ItemMeta ms9 = s9.getItemMeta();
	    		ms9.setDisplayName("§e§lDiamantbrustpanzer");
	    		ms9.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		ms9.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
	    		ms9.addEnchant(Enchantment.DURABILITY, 3, true);
	    		s9.setItemMeta(ms9);
	    		final ItemStack s10 = new ItemStack(Material.DIAMOND_LEGGINGS);
	    		final ItemMeta ms10 = s10.getItemMeta();
	    		ms10.setDisplayName("§e§lDiamanthose");
	    		ms10.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		ms10.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
	    		ms10.addEnchant(Enchantment.DURABILITY, 3, true);
	    		s10.setItemMeta(ms10);
	    		final ItemStack s11 = new ItemStack(Material.DIAMOND_BOOTS);
	    		final ItemMeta ms11 = s11.getItemMeta();
	    		ms11.setDisplayName("§e§lDiamantschuhe");
	    		ms11.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		ms11.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
	    		ms11.addEnchant(Enchantment.DURABILITY, 3, true);
	    		s11.setItemMeta(ms11);
	    		final ItemStack pp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
	    		final ItemMeta mpp = pp.getItemMeta();
	    		mpp.setDisplayName("§7Glas");
	    		pp.setItemMeta(mpp);
	    		
	    		for(int i = 0; i < 27; i++) {
	    			inv.setItem(i, pp);
	    		}
	    		
	    		inv.setItem(1, s2);
	    		inv.setItem(2, s5);
	    		inv.setItem(3, s6);
	    		inv.setItem(4, s7);
	    		inv.setItem(5, s1);
	    		inv.setItem(6, s3);
	    		inv.setItem(7, s4);
	    		
	    		// Helmet and chestplate sit left of slot 22, leggings and boots to its right.
	    		inv.setItem(20, s8);
	    		inv.setItem(21, s9);
	    		inv.setItem(23, s10);
	    		inv.setItem(24, s11);
	    		p.openInventory(inv);
	    		p.playSound(p.getLocation(), Sound.CHEST_OPEN, 5F, 5F);
			} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§e§lRohstoffe")) {
				final Inventory inv = Bukkit.createInventory(null, 27, "§eSkyPvP §8» §7§oShop");
				final ItemStack s1 = new ItemStack(Material.MOB_SPAWNER);
				final ItemMeta ms1 = s1.getItemMeta();
		    	ms1.setDisplayName("§e§lExtras");
		    	ms1.setLore(Arrays.asList("§7§oKlicke um den Extra-Shop zu öfffnen!"));
		    	s1.setItemMeta(ms1);
	    		final ItemStack s2 = new ItemStack(Material.CAKE);
	    		final ItemMeta ms2 = s2.getItemMeta();
	    		ms2.setDisplayName("§e§lEssen");
	    		ms2.setLore(Arrays.asList("§7§oKlicke um den Essen-Shop zu öfffnen!"));
	    		s2.setItemMeta(ms2);
	    		final ItemStack s3 = new ItemStack(Material.GRASS);
	    		final ItemMeta ms3 = s3.getItemMeta();
	    		ms3.setDisplayName("§e§lBlöcke");
	    		ms3.setLore(Arrays.asList("§7§oKlicke um den Block-Shop zu öfffnen!"));
	    		s3.setItemMeta(ms3);
	    		final ItemStack s4 = new ItemStack(Material.GOLD_SWORD);
	    		final ItemMeta ms4 = s4.getItemMeta();
	    		ms4.setDisplayName("§e§lWaffen");
	    		ms4.setLore(Arrays.asList("§7§oKlicke um den Waffen-Shop zu öfffnen!"));
	    		s4.setItemMeta(ms4);
	    		final ItemStack s5 = new ItemStack(Material.DIAMOND_CHESTPLATE);
	    		final ItemMeta ms5 = s5.getItemMeta();
	    		ms5.setDisplayName("§e§lRüstung");
	    		ms5.setLore(Arrays.asList("§7§oKlicke um den Rüstung-Shop zu öfffnen!"));
	    		s5.setItemMeta(ms5);
	    		final ItemStack s6 = new ItemStack(Material.WHEAT);
	    		final ItemMeta ms6 = s6.getItemMeta();
	    		ms6.setDisplayName("§e§lAnpflanzung");
	    		ms6.setLore(Arrays.asList("§7§oKlicke um den Anpflanz-Shop zu öfffnen!"));
	    		s6.setItemMeta(ms6);
	    		final ItemStack s7 = new ItemStack(Material.GOLD_INGOT);
	    		final ItemMeta ms7 = s7.getItemMeta();
	    		ms7.setDisplayName("§e§lRohstoffe");
	    		ms7.setLore(Arrays.asList("§7§oKlicke um den Rohstoff-Shop zu öfffnen!"));
	    		// The glint marks the Rohstoffe tab as the open page.
	    		ms7.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
	    		ms7.addItemFlags(ItemFlag.HIDE_ENCHANTS);
	    		s7.setItemMeta(ms7);
	    		// The four offers are plain single stacks with a name and a cost line, in the
	    		// order coal, iron, gold, diamond.
	    		final ItemStack s8 = new ItemStack(Material.COAL);
	    		final ItemMeta ms8 = s8.getItemMeta();
	    		ms8.setDisplayName("§e§lKohle");
	    		ms8.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s8.setItemMeta(ms8);
	    		final ItemStack s9 = new ItemStack(Material.IRON_INGOT);
	    		final ItemMeta ms9 = s9.getItemMeta();
	    		ms9.setDisplayName("§e§lEisen");
	    		ms9.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s9.setItemMeta(ms9);
	    		// This gold offer uses the same material as the Rohstoffe tab. Its display name
	    		// differs, so clicking it does not reopen this page.
	    		final ItemStack s10 = new ItemStack(Material.GOLD_INGOT);
	    		final ItemMeta ms10 = s10.getItemMeta();
	    		ms10.setDisplayName("§e§lGold");
	    		ms10.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s10.setItemMeta(ms10);
	    		final ItemStack s11 = new ItemStack(Material.DIAMOND);
	    		final ItemMeta ms11 = s11.getItemMeta();
	    		ms11.setDisplayName("§e§lDiamant");
	    		ms11.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s11.setItemMeta(ms11);
	    		final ItemStack pp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
	    		final ItemMeta mpp = pp.getItemMeta();
	    		mpp.setDisplayName("§7Glas");
	    		pp.setItemMeta(mpp);
	    		
	    		for(int i = 0; i < 27; i++) {
	    			inv.setItem(i, pp);
	    		}
	    		
	    		inv.setItem(1, s2);
	    		inv.setItem(2, s5);
	    		inv.setItem(3, s6);
	    		inv.setItem(4, s7);
	    		inv.setItem(5, s1);
	    		inv.setItem(6, s3);
	    		inv.setItem(7, s4);
	    		
	    		// Coal and iron sit left of slot 22, gold and diamond to its right.
	    		inv.setItem(20, s8);
	    		inv.setItem(21, s9);
	    		inv.setItem(23, s10);
	    		inv.setItem(24, s11);
	    		p.openInventory(inv);
	    		p.playSound(p.getLocation(), Sound.CHEST_OPEN, 5F, 5F);
			} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§e§lAnpflanzung")) {
				final Inventory inv = Bukkit.createInventory(null, 27, "§eSkyPvP §8» §7§oShop");
				final ItemStack s1 = new ItemStack(Material.MOB_SPAWNER);
				final ItemMeta ms1 = s1.getItemMeta();
		    	ms1.setDisplayName("§e§lExtras");
		    	ms1.setLore(Arrays.asList("§7§oKlicke um den Extra-Shop zu öfffnen!"));
		    	s1.setItemMeta(ms1);
	    		final ItemStack s2 = new ItemStack(Material.CAKE);
	    		final ItemMeta ms2 = s2.getItemMeta();
	    		ms2.setDisplayName("§e§lEssen");
	    		ms2.setLore(Arrays.asList("§7§oKlicke um den Essen-Shop zu öfffnen!"));
	    		s2.setItemMeta(ms2);
	    		final ItemStack s3 = new ItemStack(Material.GRASS);
	    		final ItemMeta ms3 = s3.getItemMeta();
	    		ms3.setDisplayName("§e§lBlöcke");
	    		ms3.setLore(Arrays.asList("§7§oKlicke um den Block-Shop zu öfffnen!"));
	    		s3.setItemMeta(ms3);
	    		final ItemStack s4 = new ItemStack(Material.GOLD_SWORD);
	    		final ItemMeta ms4 = s4.getItemMeta();
	    		ms4.setDisplayName("§e§lWaffen");
	    		ms4.setLore(Arrays.asList("§7§oKlicke um den Waffen-Shop zu öfffnen!"));
	    		s4.setItemMeta(ms4);
	    		final ItemStack s5 = new ItemStack(Material.DIAMOND_CHESTPLATE);
	    		final ItemMeta ms5 = s5.getItemMeta();
	    		ms5.setDisplayName("§e§lRüstung");
	    		ms5.setLore(Arrays.asList("§7§oKlicke um den Rüstung-Shop zu öfffnen!"));
	    		s5.setItemMeta(ms5);
	    		final ItemStack s6 = new ItemStack(Material.WHEAT);
	    		final ItemMeta ms6 = s6.getItemMeta();
	    		ms6.setDisplayName("§e§lAnpflanzung");
	    		ms6.setLore(Arrays.asList("§7§oKlicke um den Anpflanz-Shop zu öfffnen!"));
	    		// The glint marks the Anpflanzung tab as the open page.
	    		ms6.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
	    		ms6.addItemFlags(ItemFlag.HIDE_ENCHANTS);
	    		s6.setItemMeta(ms6);
	    		final ItemStack s7 = new ItemStack(Material.GOLD_INGOT);
	    		final ItemMeta ms7 = s7.getItemMeta();
	    		ms7.setDisplayName("§e§lRohstoffe");
	    		ms7.setLore(Arrays.asList("§7§oKlicke um den Rohstoff-Shop zu öfffnen!"));
	    		s7.setItemMeta(ms7);
	    		// The crop offers are plain single stacks like the raw materials, each with a name
	    		// and a cost line.
	    		final ItemStack s8 = new ItemStack(Material.SEEDS);
	    		final ItemMeta ms8 = s8.getItemMeta();
	    		ms8.setDisplayName("§e§lWeizenkörner");
	    		ms8.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s8.setItemMeta(ms8);
	    		final ItemStack s9 = new ItemStack(Material.CARROT_ITEM);
	    		final ItemMeta ms9 = s9.getItemMeta();
	    		ms9.setDisplayName("§e§lKarotte");
	    		ms9.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s9.setItemMeta(ms9);
	    		final ItemStack s10 = new ItemStack(Material.POTATO_ITEM);
	    		final ItemMeta ms10 = s10.getItemMeta();
	    		ms10.setDisplayName("§e§lKartoffel");
	    		ms10.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s10.setItemMeta(ms10);
	    		final ItemStack s11 = new ItemStack(Material.MELON);
	    		final ItemMeta ms11 = s11.getItemMeta();
	    		ms11.setDisplayName("§e§lMelone");
	    		ms11.setLore(Arrays.asList("§7§oKosten: §e?"));
	    		s11.setItemMeta(ms11);
	    		final ItemStack pp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
	    		final ItemMeta mpp = pp.getItemMeta();
	    		mpp.setDisplayName("§7Glas");
	    		pp.setItemMeta(mpp);
	    		
	    		for(int i = 0; i < 27; i++) {
	    			inv.setItem(i, pp);
	    		}
	    		
	    		inv.setItem(1, s2);
	    		inv.setItem(2, s5);
	    		inv.setItem(3, s6);
	    		inv.setItem(4, s7);
	    		inv.setItem(5, s1);
	    		inv.setItem(6, s3);
	    		inv.setItem(7, s4);
	    		
	    		// Seeds and carrot sit left of slot 22, potato and melon to its right.
	    		inv.setItem(20, s8);
	    		inv.setItem(21, s9);
	    		inv.setItem(23, s10);
	    		inv.setItem(24, s11);
	    		p.openInventory(inv);
	    		p.playSound(p.getLocation(), Sound.CHEST_OPEN, 5F, 5F);
			} else {
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Glas")) {
					e.setCancelled(true);
				}
			}
		}
	}
	
}
