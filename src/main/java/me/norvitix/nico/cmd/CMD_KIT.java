/*
 * Offers players five item kits through chest menus: the command opens a 45-slot selection menu,
 * and the click listener works out what a click means from the open inventory's title. In the
 * selection menu, a left click on a kit button checks permission and a per-kit cooldown, builds
 * the kit's items, adds them to the player's inventory and records the claim time. A right click
 * instead opens a 36-slot preview of the same items. Preview menus react only to their back
 * button, which rebuilds the selection menu. The five name-keyed HashMaps are the state shared
 * between clicks, and exact title and display-name strings tie the builder code to the handler
 * branches.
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
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Acts both as command executor and event listener. Bukkit calls onCommand only where this object
 * is set as a command's executor, and OnClick only where it is registered as a listener. The
 * cooldown maps are fields of this object, so they belong to whichever instance receives the
 * clicks, and they live only in memory.
 */
public class CMD_KIT implements CommandExecutor, Listener
{
    /**
     * Maps a player name to the System.currentTimeMillis value of that player's last successful
     * Titan claim. It is read and written only in the Titan left-click branch. A missing key means
     * the player has never claimed, so the four-hour wait is skipped.
     */
    public HashMap<String, Long> titan = new HashMap<>();
    /**
     * Last Elite claim time per player name, in milliseconds. The Elite branch blocks a new claim
     * until three hours have passed since this value.
     */
    public HashMap<String, Long> elite = new HashMap<>();
    /**
     * Last Ultra claim time per player name, in milliseconds. The Ultra branch enforces a two-hour
     * wait against it.
     */
    public HashMap<String, Long> ultra = new HashMap<>();
    /**
     * Last Magic claim time per player name, in milliseconds. The Magic branch enforces a one-hour
     * wait against it, which is why its wait message leaves out hours.
     */
    public HashMap<String, Long> magic = new HashMap<>();
    /**
     * Last SkyBlock claim time per player name, in milliseconds. This is the longest wait, 24
     * hours, and it is the only gate on the SkyBlock kit, since that branch checks no permission.
     */
    public HashMap<String, Long> skyblock = new HashMap<>();

    /**
     * Builds and opens the kit selection menu for the sender. Arguments and label are ignored, so
     * any form of the command opens the same menu. It returns true on both paths, so Bukkit never
     * prints the command's usage text.
     */
    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
    {
        // Only players have an inventory view to open. Console and other senders fall through to
        // the short reply at the end.
        if(cs instanceof Player)
        {
            Player p = (Player) cs;


            // A null holder gives an inventory with no owner, and 5*9 gives 45 slots, indexes 0 to
            // 44. OnClick recognises this menu only by this exact title string, so changing it
            // here also requires changing the comparisons in OnClick, including the back-button
            // rebuilds.
            Inventory inv = Bukkit.createInventory(null, 5*9, "§7Verfügbare Kits");

            // Each button's display name is the key OnClick matches, for example "§7Kit: §eTitan".
            // The material only sets the icon, so icons can change freely, but names must stay
            // identical to the strings compared in OnClick.
            ItemStack s1 = new ItemStack(Material.GOLD_SWORD);
            ItemMeta ms1 = s1.getItemMeta();
            ms1.setDisplayName("§7Kit: §eTitan");
            // The lore tells the player what OnClick does: a left click claims the kit and a right
            // click opens the preview. The leading empty string adds a blank line under the name.
            ms1.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
            s1.setItemMeta(ms1);

            ItemStack s2 = new ItemStack(Material.STONE_SWORD);
            ItemMeta ms2 = s2.getItemMeta();
            ms2.setDisplayName("§7Kit: §eElite");
            ms2.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
            s2.setItemMeta(ms2);

            ItemStack s3 = new ItemStack(Material.IRON_SWORD);
            ItemMeta ms3 = s3.getItemMeta();
            ms3.setDisplayName("§7Kit: §eUltra");
            ms3.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
            s3.setItemMeta(ms3);

            ItemStack s4 = new ItemStack(Material.DIAMOND_SWORD);
            ItemMeta ms4 = s4.getItemMeta();
            ms4.setDisplayName("§7Kit: §eMagic");
            ms4.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
            s4.setItemMeta(ms4);

            // The SkyBlock button uses a grass block rather than a sword. Its name, "§7Kit:
            // §eSkyBlock", selects the branch in OnClick that hands out building blocks and tools.
            ItemStack s5 = new ItemStack(Material.GRASS);
            ItemMeta ms5 = s5.getItemMeta();
            ms5.setDisplayName("§7Kit: §eSkyBlock");
            ms5.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
            s5.setItemMeta(ms5);




            // Filler pane whose data value 8 selects the pane's colour. It has a display name, so
            // it passes the null and name guard in OnClick but matches no kit branch, and a click
            // on it does nothing beyond being cancelled.
            ItemStack pp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 8);
            ItemMeta mpp = pp.getItemMeta();
            mpp.setDisplayName("§7Glas");
            pp.setItemMeta(mpp);

            // Fills all 45 slots before the buttons are placed. The buttons must be set after this
            // loop; setting them first would let the loop overwrite them with glass.
            for(int i = 0; i < 5*9; i++)
            {
                inv.setItem(i, pp);
            }


            // The slot index is row*9+column. Titan sits at 19 (row 2, column 1), Elite at 12 and
            // Ultra at 14 (row 1, columns 3 and 5), Magic at 25 (row 2, column 7) and SkyBlock at
            // 31 (row 3, column 4).
            inv.setItem(19, s1);
            inv.setItem(12, s2);
            inv.setItem(14, s3);
            inv.setItem(25, s4);
            inv.setItem(31, s5);
            // Opening the menu comes before the sound, so the LEVEL_UP cue plays as the menu
            // appears. The same cue is used later to confirm a claim or a preview.
            p.openInventory(inv);
            p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);



            return true;
        }
        // Reached only by non-player senders. The command still counts as handled, because the
        // method returns true.
        cs.sendMessage("Nein!");
        return true;
    }

    /**
     * Handles every inventory click on the server and dispatches on the title of the view's top
     * inventory. Titles that are not one of the six menu titles fall through all branches
     * untouched. In the selection menu, the clicked item's display name then selects the kit, and
     * the click type selects claim or preview.
     */
    @EventHandler
    public void OnClick(InventoryClickEvent e)
    {
        // The cast runs for every click in any inventory, before the title test. It relies on the
        // clicker being a Player.
        Player p = (Player) e.getWhoClicked();

        // e.getInventory() is the top inventory of the open view, so this matches while the
        // selection menu is open. The else-if chain below handles the five preview titles, which
        // equal the button names, for example "§7Kit: §eTitan".
        if(e.getInventory().getName().equals("§7Verfügbare Kits"))
        {
            // Cancelling first means no item can be picked up or moved while the menu is open.
            // This also covers clicks in the player's own inventory area, because the title test
            // looks at the top inventory.
            e.setCancelled(true);
            // getCurrentItem is null for clicks outside the window, and items without meta or a
            // display name cannot be kit buttons. After this guard, getDisplayName can be compared
            // without a null check. The glass filler passes, because it has a name.
            if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;

            // Exact string match on the button name. The left and right checks below are separate
            // ifs, but a click reports only one of isLeftClick and isRightClick, so at most one
            // runs.
            if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().getDisplayName().equals("§7Kit: §eTitan"))
            {
                // The claim path is permission check, then cooldown check, then build, give,
                // record and notify. Shift-left also counts as a left click here.
                if(e.getClick().isLeftClick())
                {
                    // Without the "mage.titan" permission the player gets a refusal message and
                    // sound, and the map is not touched.
                    if(p.hasPermission("mage.titan"))
                    {

                        // A single timestamp serves both for the cooldown comparison and as the
                        // value stored after a successful claim. This keeps the next cooldown
                        // anchored to this exact moment.
                        long jetzt = System.currentTimeMillis();

                        // An absent key means no recorded Titan claim, so the kit is granted
                        // immediately.
                        if(titan.containsKey(p.getName()))
                        {
                            long be = titan.get(p.getName());

                            // The cooldown is four hours, 4*60*60*1000 = 14,400,000 ms, computed
                            // in int, and it fits. For example, a claim made 1,000,000 ms ago
                            // gives rest = 13,400,000.
                            int rest = (int) (be + 4*60*60*1000 - jetzt);

                            // A rest of zero or below means the four hours have passed, and the
                            // code falls through to grant the kit.
                            if(rest>0)
                            {
                                // Splits rest into hours, minutes and seconds by integer division,
                                // subtracting each part before the next. For rest = 13,400,000: 3
                                // hours (10,800,000), leaving 2,600,000; then 43 minutes
                                // (2,580,000), leaving 20,000; then 20 seconds.
                                int stunde = rest/1000/60/60;
                                rest = rest - stunde*1000*60*60;

                                int minute = rest/1000/60;
                                rest = rest - minute*1000*60;

                                int sekunde = rest/1000;

                                // Each unit takes the singular German word only when its value is
                                // exactly 1, so 3, 43 and 20 print as plural and 1 prints as
                                // singular. MAIN_MAIN.pr is put in front of the text, as in every
                                // player message here.
                                p.sendMessage(MAIN_MAIN.pr + "Du musst noch §e" + stunde + (stunde == 1 ? " Stunde " : " Stunden ") + minute + (minute == 1 ? " Minute " : " Minuten ") + sekunde + (sekunde == 1 ? " Sekunde " : " Sekunden ") + "§7warten!");
                                // Closes the menu, plays the refusal sound and returns before any
                                // item is built. A blocked claim therefore neither gives items nor
                                // resets the timestamp.
                                p.closeInventory();
                                p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
                                return;
                            }
                        }

                        // Every Titan item gets the same display name and lore, which mark it as
                        // part of this kit. None of these names matches a menu or button string,
                        // so clicking a kit item in a menu triggers no branch.
                        ItemStack s1 = new ItemStack(Material.DIAMOND_HELMET);
                        ItemMeta ms1 = s1.getItemMeta();
                        ms1.setDisplayName("§e§oTitan Kit");
                        ms1.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                        // The true argument tells Bukkit to ignore the enchantment's usual level
                        // restriction, so the levels written here are applied as given.
                        ms1.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                        ms1.addEnchant(Enchantment.DURABILITY, 3, true);
                        s1.setItemMeta(ms1);

                        // The Titan chestplate carries lower levels (PROTECTION_ENVIRONMENTAL 3,
                        // DURABILITY 2) than its other armour pieces, which carry 4 and 3. The
                        // preview copy at 267 uses the same levels.
                        ItemStack s2 = new ItemStack(Material.DIAMOND_CHESTPLATE);
                        ItemMeta ms2 = s2.getItemMeta();
                        ms2.setDisplayName("§e§oTitan Kit");
                        ms2.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                        ms2.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
                        ms2.addEnchant(Enchantment.DURABILITY, 2, true);
                        s2.setItemMeta(ms2);

                        ItemStack s3 = new ItemStack(Material.DIAMOND_LEGGINGS);
                        ItemMeta ms3 = s3.getItemMeta();
                        ms3.setDisplayName("§e§oTitan Kit");
                        ms3.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                        ms3.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                        ms3.addEnchant(Enchantment.DURABILITY, 3, true);
                        s3.setItemMeta(ms3);

                        ItemStack s4 = new ItemStack(Material.DIAMOND_BOOTS);
                        ItemMeta ms4 = s4.getItemMeta();
                        ms4.setDisplayName("§e§oTitan Kit");
                        ms4.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                        ms4.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                        ms4.addEnchant(Enchantment.DURABILITY, 3, true);
                        s4.setItemMeta(ms4);

                        ItemStack s5 = new ItemStack(Material.DIAMOND_SWORD);
                        ItemMeta ms5 = s5.getItemMeta();
                        ms5.setDisplayName("§e§oTitan Kit");
                        ms5.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                        // The sword gets DAMAGE_ALL 5, DURABILITY 3 and FIRE_ASPECT 2. The same
                        // three enchantments appear on the sword in every combat kit.
                        ms5.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
                        ms5.addEnchant(Enchantment.DURABILITY, 3, true);
                        ms5.addEnchant(Enchantment.FIRE_ASPECT, 2, true);
                        s5.setItemMeta(ms5);

                        ItemStack s6 = new ItemStack(Material.BOW);
                        ItemMeta ms6 = s6.getItemMeta();
                        ms6.setDisplayName("§e§oTitan Kit");
                        ms6.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                        // The bow carries ARROW_INFINITE, which is why a single arrow (s9) is
                        // enough ammunition for it.
                        ms6.addEnchant(Enchantment.ARROW_DAMAGE, 5, true);
                        ms6.addEnchant(Enchantment.ARROW_KNOCKBACK, 2, true);
                        ms6.addEnchant(Enchantment.ARROW_FIRE, 1, true);
                        ms6.addEnchant(Enchantment.DURABILITY, 3, true);
                        ms6.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
                        s6.setItemMeta(ms6);

                        // Two golden apple stacks: 15 with data value 1, and 64 plain. Across the
                        // combat kits only the first stack's count changes: 15 Titan, 20 Elite, 30
                        // Ultra, 40 Magic.
                        ItemStack s7 = new ItemStack(Material.GOLDEN_APPLE, 15, (short) 1);
                        ItemMeta ms7 = s7.getItemMeta();
                        ms7.setDisplayName("§e§oTitan Kit");
                        ms7.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                        s7.setItemMeta(ms7);

                        ItemStack s8 = new ItemStack(Material.GOLDEN_APPLE, 64);
                        ItemMeta ms8 = s8.getItemMeta();
                        ms8.setDisplayName("§e§oTitan Kit");
                        ms8.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                        s8.setItemMeta(ms8);

                        // One arrow, matching the bow's ARROW_INFINITE enchantment.
                        ItemStack s9 = new ItemStack(Material.ARROW, 1);
                        ItemMeta ms9 = s9.getItemMeta();
                        ms9.setDisplayName("§e§oTitan Kit");
                        ms9.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                        s9.setItemMeta(ms9);

                        // For potions the short damage value selects the potion variant. Titan
                        // uses 8194 and 16386, and each kit's preview must repeat the same values
                        // to show what is really given.
                        ItemStack s10 = new ItemStack(Material.POTION, 1, (short) 8194);
                        ItemMeta ms10 = s10.getItemMeta();
                        ms10.setDisplayName("§e§oTitan Kit");
                        ms10.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                        s10.setItemMeta(ms10);

                        ItemStack s11 = new ItemStack(Material.POTION, 1, (short) 16386);
                        ItemMeta ms11 = s11.getItemMeta();
                        ms11.setDisplayName("§e§oTitan Kit");
                        ms11.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                        s11.setItemMeta(ms11);


                        // Items are added in a fixed order, so armour and weapons fill free slots
                        // before consumables. addItem returns whatever did not fit, and that
                        // return value is not used here, so on a full inventory only what fits is
                        // given while the cooldown below is still recorded.
                        p.getInventory().addItem(s1);
                        p.getInventory().addItem(s2);
                        p.getInventory().addItem(s3);
                        p.getInventory().addItem(s4);
                        p.getInventory().addItem(s5);
                        p.getInventory().addItem(s6);
                        p.getInventory().addItem(s7);
                        p.getInventory().addItem(s8);
                        p.getInventory().addItem(s9);
                        p.getInventory().addItem(s10);
                        p.getInventory().addItem(s11);

                        // Closes the selection menu after giving the items. The claim is recorded
                        // only after the items have been handed out.
                        p.closeInventory();


                        // Only this success path writes the map. The permission refusal and the
                        // cooldown refusal both leave the previous timestamp, or its absence,
                        // unchanged.
                        titan.put(p.getName(), jetzt);

                        p.sendMessage(MAIN_MAIN.pr + "Du hast das Kit §eTitan §7erhalten!");
                        p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
                    }
                    else
                    {
                        // The menu stays open on this refusal, unlike the cooldown refusal, which
                        // closes it.
                        p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!");
                        p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
                    }

                }

                // The preview needs no permission or cooldown. It only shows what a claim would
                // give.
                if(e.getClick().isRightClick())
                {
                    // This title equals the Titan button name, which is how OnClick later routes
                    // clicks in the preview to the Titan back-button branch further down.
                    Inventory inv = Bukkit.createInventory(null, 4 * 9, "§7Kit: §eTitan");

                    // The preview rebuilds the claim items from scratch rather than sharing them
                    // with the grant path. Any change to the Titan contents must be made in both
                    // places, or the preview will differ from what is given.
                    ItemStack s1 = new ItemStack(Material.DIAMOND_HELMET);
                    ItemMeta ms1 = s1.getItemMeta();
                    ms1.setDisplayName("§e§oTitan Kit");
                    ms1.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                    ms1.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                    ms1.addEnchant(Enchantment.DURABILITY, 3, true);
                    s1.setItemMeta(ms1);

                    ItemStack s2 = new ItemStack(Material.DIAMOND_CHESTPLATE);
                    ItemMeta ms2 = s2.getItemMeta();
                    ms2.setDisplayName("§e§oTitan Kit");
                    ms2.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                    ms2.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
                    ms2.addEnchant(Enchantment.DURABILITY, 2, true);
                    s2.setItemMeta(ms2);

                    ItemStack s3 = new ItemStack(Material.DIAMOND_LEGGINGS);
                    ItemMeta ms3 = s3.getItemMeta();
                    ms3.setDisplayName("§e§oTitan Kit");
                    ms3.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                    ms3.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                    ms3.addEnchant(Enchantment.DURABILITY, 3, true);
                    s3.setItemMeta(ms3);

                    ItemStack s4 = new ItemStack(Material.DIAMOND_BOOTS);
                    ItemMeta ms4 = s4.getItemMeta();
                    ms4.setDisplayName("§e§oTitan Kit");
                    ms4.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                    ms4.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                    ms4.addEnchant(Enchantment.DURABILITY, 3, true);
                    s4.setItemMeta(ms4);

                    ItemStack s5 = new ItemStack(Material.DIAMOND_SWORD);
                    ItemMeta ms5 = s5.getItemMeta();
                    ms5.setDisplayName("§e§oTitan Kit");
                    ms5.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                    ms5.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
                    ms5.addEnchant(Enchantment.DURABILITY, 3, true);
                    ms5.addEnchant(Enchantment.FIRE_ASPECT, 2, true);
                    s5.setItemMeta(ms5);

                    ItemStack s6 = new ItemStack(Material.BOW);
                    ItemMeta ms6 = s6.getItemMeta();
                    ms6.setDisplayName("§e§oTitan Kit");
                    ms6.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                    ms6.addEnchant(Enchantment.ARROW_DAMAGE, 5, true);
                    ms6.addEnchant(Enchantment.ARROW_KNOCKBACK, 2, true);
                    ms6.addEnchant(Enchantment.ARROW_FIRE, 1, true);
                    ms6.addEnchant(Enchantment.DURABILITY, 3, true);
                    ms6.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
                    s6.setItemMeta(ms6);

                    ItemStack s7 = new ItemStack(Material.GOLDEN_APPLE, 15, (short) 1);
                    ItemMeta ms7 = s7.getItemMeta();
                    ms7.setDisplayName("§e§oTitan Kit");
                    ms7.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                    s7.setItemMeta(ms7);

                    ItemStack s8 = new ItemStack(Material.GOLDEN_APPLE, 64);
                    ItemMeta ms8 = s8.getItemMeta();
                    ms8.setDisplayName("§e§oTitan Kit");
                    ms8.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                    s8.setItemMeta(ms8);

                    ItemStack s9 = new ItemStack(Material.ARROW, 1);
                    ItemMeta ms9 = s9.getItemMeta();
                    ms9.setDisplayName("§e§oTitan Kit");
                    ms9.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                    s9.setItemMeta(ms9);

                    ItemStack s10 = new ItemStack(Material.POTION, 1, (short) 8194);
                    ItemMeta ms10 = s10.getItemMeta();
                    ms10.setDisplayName("§e§oTitan Kit");
                    ms10.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                    s10.setItemMeta(ms10);

                    ItemStack s11 = new ItemStack(Material.POTION, 1, (short) 16386);
                    ItemMeta ms11 = s11.getItemMeta();
                    ms11.setDisplayName("§e§oTitan Kit");
                    ms11.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Titan§7§o!"));
                    s11.setItemMeta(ms11);


                    // Besides the same filler, the preview adds a back button with data value 14.
                    // Its display name is the exact string the five preview branches compare
                    // against.
                    ItemStack pp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 8);
                    ItemMeta mpp = pp.getItemMeta();
                    mpp.setDisplayName("§7Glas");
                    pp.setItemMeta(mpp);

                    ItemStack zu = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
                    ItemMeta mzu = zu.getItemMeta();
                    mzu.setDisplayName("§c<- Zurück zu den Kits");
                    zu.setItemMeta(mzu);

                    // Fills all 36 slots with glass, then places the items. The order matters for
                    // the same reason as in the selection menu.
                    for (int i = 0; i < 4*9; i++) {
                        inv.setItem(i, pp);
                    }

                    // Row 1, slots 10 to 16, holds weapons and consumables: sword, bow, the 64
                    // apples, the 15 apples, arrow and both potions.
                    inv.setItem(10, s5);
                    inv.setItem(11, s6);
                    inv.setItem(12, s8);
                    inv.setItem(13, s7);
                    inv.setItem(14, s9);
                    inv.setItem(15, s10);
                    inv.setItem(16, s11);

                    // Row 2, slots 19 to 22, holds helmet, chestplate, leggings and boots in that
                    // order.
                    inv.setItem(19, s1);
                    inv.setItem(20, s2);
                    inv.setItem(21, s3);
                    inv.setItem(22, s4);

                    // Slot 27 is the first column of the last row.
                    inv.setItem(27, zu);

                    // Opening the preview replaces the selection menu in the player's view. Later
                    // clicks then see the preview's title and take the matching else-if branch.
                    p.openInventory(inv);
                    p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
                }
            }

            // Elite button branch. Its structure matches the Titan branch: permission, cooldown,
            // build, give, record, plus a right-click preview.
            if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().getDisplayName().equals("§7Kit: §eElite"))
            {
                if(e.getClick().isLeftClick())
                {
                    // Gated by the "mage.elite" permission. Refusal leaves the elite map
                    // unchanged.
                    if(p.hasPermission("mage.elite"))
                    {

                        long jetzt = System.currentTimeMillis();

                        if(elite.containsKey(p.getName()))
                        {
                            long be = elite.get(p.getName());

                            // The Elite cooldown is 3*60*60*1000 = 10,800,000 ms. A claim
                            // 7,261,000 ms ago leaves rest = 3,539,000, which prints as 0 hours,
                            // 58 minutes (3,480,000) and 59 seconds.
                            int rest = (int) (be + 3*60*60*1000 - jetzt);

                            if(rest>0)
                            {
                                int stunde = rest/1000/60/60;
                                rest = rest - stunde*1000*60*60;

                                int minute = rest/1000/60;
                                rest = rest - minute*1000*60;

                                int sekunde = rest/1000;

                                p.sendMessage(MAIN_MAIN.pr + "Du musst noch §e" + stunde + (stunde == 1 ? " Stunde " : " Stunden ") + minute + (minute == 1 ? " Minute " : " Minuten ") + sekunde + (sekunde == 1 ? " Sekunde " : " Sekunden ") + "§7warten!");
                                p.closeInventory();
                                p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
                                return;
                            }
                        }

                        ItemStack s1 = new ItemStack(Material.DIAMOND_HELMET);
                        ItemMeta ms1 = s1.getItemMeta();
                        ms1.setDisplayName("§e§oElite Kit");
                        ms1.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                        ms1.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                        ms1.addEnchant(Enchantment.DURABILITY, 3, true);
                        s1.setItemMeta(ms1);

                        ItemStack s2 = new ItemStack(Material.DIAMOND_CHESTPLATE);
                        ItemMeta ms2 = s2.getItemMeta();
                        ms2.setDisplayName("§e§oElite Kit");
                        ms2.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                        // Unlike Titan, every Elite armour piece, chestplate included, has
                        // PROTECTION_ENVIRONMENTAL 4 and DURABILITY 3.
                        ms2.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                        ms2.addEnchant(Enchantment.DURABILITY, 3, true);
                        s2.setItemMeta(ms2);

                        ItemStack s3 = new ItemStack(Material.DIAMOND_LEGGINGS);
                        ItemMeta ms3 = s3.getItemMeta();
                        ms3.setDisplayName("§e§oElite Kit");
                        ms3.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                        ms3.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                        ms3.addEnchant(Enchantment.DURABILITY, 3, true);
                        s3.setItemMeta(ms3);

                        ItemStack s4 = new ItemStack(Material.DIAMOND_BOOTS);
                        ItemMeta ms4 = s4.getItemMeta();
                        ms4.setDisplayName("§e§oElite Kit");
                        ms4.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                        ms4.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                        ms4.addEnchant(Enchantment.DURABILITY, 3, true);
                        s4.setItemMeta(ms4);

                        ItemStack s5 = new ItemStack(Material.DIAMOND_SWORD);
                        ItemMeta ms5 = s5.getItemMeta();
                        ms5.setDisplayName("§e§oElite Kit");
                        ms5.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                        ms5.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
                        ms5.addEnchant(Enchantment.DURABILITY, 3, true);
                        ms5.addEnchant(Enchantment.FIRE_ASPECT, 2, true);
                        s5.setItemMeta(ms5);

                        ItemStack s6 = new ItemStack(Material.BOW);
                        ItemMeta ms6 = s6.getItemMeta();
                        ms6.setDisplayName("§e§oElite Kit");
                        ms6.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                        ms6.addEnchant(Enchantment.ARROW_DAMAGE, 5, true);
                        ms6.addEnchant(Enchantment.ARROW_KNOCKBACK, 2, true);
                        ms6.addEnchant(Enchantment.ARROW_FIRE, 1, true);
                        ms6.addEnchant(Enchantment.DURABILITY, 3, true);
                        ms6.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
                        s6.setItemMeta(ms6);

                        // Elite's first apple stack is 20, compared with Titan's 15. The second
                        // stack stays at 64.
                        ItemStack s7 = new ItemStack(Material.GOLDEN_APPLE, 20, (short) 1);
                        ItemMeta ms7 = s7.getItemMeta();
                        ms7.setDisplayName("§e§oElite Kit");
                        ms7.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                        s7.setItemMeta(ms7);

                        ItemStack s8 = new ItemStack(Material.GOLDEN_APPLE, 64);
                        ItemMeta ms8 = s8.getItemMeta();
                        ms8.setDisplayName("§e§oElite Kit");
                        ms8.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                        s8.setItemMeta(ms8);

                        ItemStack s9 = new ItemStack(Material.ARROW, 1);
                        ItemMeta ms9 = s9.getItemMeta();
                        ms9.setDisplayName("§e§oElite Kit");
                        ms9.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                        s9.setItemMeta(ms9);

                        // Elite's potions use damage values 16393 and 8258, both different from
                        // Titan's pair.
                        ItemStack s10 = new ItemStack(Material.POTION, 1, (short) 16393);
                        ItemMeta ms10 = s10.getItemMeta();
                        ms10.setDisplayName("§e§oElite Kit");
                        ms10.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                        s10.setItemMeta(ms10);

                        ItemStack s11 = new ItemStack(Material.POTION, 1, (short) 8258);
                        ItemMeta ms11 = s11.getItemMeta();
                        ms11.setDisplayName("§e§oElite Kit");
                        ms11.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                        s11.setItemMeta(ms11);


                        p.getInventory().addItem(s1);
                        p.getInventory().addItem(s2);
                        p.getInventory().addItem(s3);
                        p.getInventory().addItem(s4);
                        p.getInventory().addItem(s5);
                        p.getInventory().addItem(s6);
                        p.getInventory().addItem(s7);
                        p.getInventory().addItem(s8);
                        p.getInventory().addItem(s9);
                        p.getInventory().addItem(s10);
                        p.getInventory().addItem(s11);

                        p.closeInventory();


                        // Stored only after a successful grant. The next Elite claim is blocked
                        // until this value plus three hours.
                        elite.put(p.getName(), jetzt);

                        p.sendMessage(MAIN_MAIN.pr + "Du hast das Kit §eElite §7erhalten!");
                        p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
                    }
                    else
                    {
                        p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!");
                        p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
                    }

                }

                // Elite preview, open to any player whatever their permission.
                if(e.getClick().isRightClick())
                {
                    // The title must stay equal to "§7Kit: §eElite" so the Elite back-button
                    // branch below receives its clicks.
                    Inventory inv = Bukkit.createInventory(null, 4 * 9, "§7Kit: §eElite");

                    ItemStack s1 = new ItemStack(Material.DIAMOND_HELMET);
                    ItemMeta ms1 = s1.getItemMeta();
                    ms1.setDisplayName("§e§oElite Kit");
                    ms1.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                    ms1.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                    ms1.addEnchant(Enchantment.DURABILITY, 3, true);
                    s1.setItemMeta(ms1);

                    ItemStack s2 = new ItemStack(Material.DIAMOND_CHESTPLATE);
                    ItemMeta ms2 = s2.getItemMeta();
                    ms2.setDisplayName("§e§oElite Kit");
                    ms2.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                    ms2.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                    ms2.addEnchant(Enchantment.DURABILITY, 3, true);
                    s2.setItemMeta(ms2);

                    ItemStack s3 = new ItemStack(Material.DIAMOND_LEGGINGS);
                    ItemMeta ms3 = s3.getItemMeta();
                    ms3.setDisplayName("§e§oElite Kit");
                    ms3.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                    ms3.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                    ms3.addEnchant(Enchantment.DURABILITY, 3, true);
                    s3.setItemMeta(ms3);

                    ItemStack s4 = new ItemStack(Material.DIAMOND_BOOTS);
                    ItemMeta ms4 = s4.getItemMeta();
                    ms4.setDisplayName("§e§oElite Kit");
                    ms4.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                    ms4.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                    ms4.addEnchant(Enchantment.DURABILITY, 3, true);
                    s4.setItemMeta(ms4);

                    ItemStack s5 = new ItemStack(Material.DIAMOND_SWORD);
                    ItemMeta ms5 = s5.getItemMeta();
                    ms5.setDisplayName("§e§oElite Kit");
                    ms5.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                    ms5.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
                    ms5.addEnchant(Enchantment.DURABILITY, 3, true);
                    ms5.addEnchant(Enchantment.FIRE_ASPECT, 2, true);
                    s5.setItemMeta(ms5);

                    ItemStack s6 = new ItemStack(Material.BOW);
                    ItemMeta ms6 = s6.getItemMeta();
                    ms6.setDisplayName("§e§oElite Kit");
                    ms6.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                    ms6.addEnchant(Enchantment.ARROW_DAMAGE, 5, true);
                    ms6.addEnchant(Enchantment.ARROW_KNOCKBACK, 2, true);
                    ms6.addEnchant(Enchantment.ARROW_FIRE, 1, true);
                    ms6.addEnchant(Enchantment.DURABILITY, 3, true);
                    ms6.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
                    s6.setItemMeta(ms6);

                    ItemStack s7 = new ItemStack(Material.GOLDEN_APPLE, 20, (short) 1);
                    ItemMeta ms7 = s7.getItemMeta();
                    ms7.setDisplayName("§e§oElite Kit");
                    ms7.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                    s7.setItemMeta(ms7);

                    ItemStack s8 = new ItemStack(Material.GOLDEN_APPLE, 64);
                    ItemMeta ms8 = s8.getItemMeta();
                    ms8.setDisplayName("§e§oElite Kit");
                    ms8.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                    s8.setItemMeta(ms8);

                    ItemStack s9 = new ItemStack(Material.ARROW, 1);
                    ItemMeta ms9 = s9.getItemMeta();
                    ms9.setDisplayName("§e§oElite Kit");
                    ms9.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                    s9.setItemMeta(ms9);

                    ItemStack s10 = new ItemStack(Material.POTION, 1, (short) 16393);
                    ItemMeta ms10 = s10.getItemMeta();
                    ms10.setDisplayName("§e§oElite Kit");
                    ms10.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                    s10.setItemMeta(ms10);

                    ItemStack s11 = new ItemStack(Material.POTION, 1, (short) 8258);
                    ItemMeta ms11 = s11.getItemMeta();
                    ms11.setDisplayName("§e§oElite Kit");
                    ms11.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Elite§7§o!"));
                    s11.setItemMeta(ms11);


                    ItemStack pp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 8);
                    ItemMeta mpp = pp.getItemMeta();
                    mpp.setDisplayName("§7Glas");
                    pp.setItemMeta(mpp);

                    ItemStack zu = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
                    ItemMeta mzu = zu.getItemMeta();
                    mzu.setDisplayName("§c<- Zurück zu den Kits");
                    zu.setItemMeta(mzu);

                    for (int i = 0; i < 4*9; i++) {
                        inv.setItem(i, pp);
                    }

                    // Same layout as the Titan preview: weapons and consumables in slots 10 to 16,
                    // armour in 19 to 22, and the back button in 27.
                    inv.setItem(10, s5);
                    inv.setItem(11, s6);
                    inv.setItem(12, s8);
                    inv.setItem(13, s7);
                    inv.setItem(14, s9);
                    inv.setItem(15, s10);
                    inv.setItem(16, s11);

                    inv.setItem(19, s1);
                    inv.setItem(20, s2);
                    inv.setItem(21, s3);
                    inv.setItem(22, s4);

                    inv.setItem(27, zu);

                    p.openInventory(inv);
                    p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
                }
            }

            // Ultra button branch. It differs from Elite in cooldown length, apple count and a
            // third potion.
            if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().getDisplayName().equals("§7Kit: §eUltra"))
            {
                if(e.getClick().isLeftClick())
                {
                    // Gated by the "mage.ultra" permission.
                    if(p.hasPermission("mage.ultra"))
                    {
                        long jetzt = System.currentTimeMillis();

                        if(ultra.containsKey(p.getName()))
                        {
                            long be = ultra.get(p.getName());

                            // The Ultra cooldown is 2*60*60*1000 = 7,200,000 ms. A claim 3,540,000
                            // ms ago leaves rest = 3,660,000: 1 hour, leaving 60,000, then 1
                            // minute and 0 seconds.
                            int rest = (int) (be + 2*60*60*1000 - jetzt);

                            if(rest>0)
                            {
                                int stunden = rest/1000/60/60;
                                rest = rest - stunden*1000*60*60;

                                int minute = rest/1000/60;
                                rest = rest - minute*1000*60;

                                int sekunde = rest/1000;

                                // With the values above, stunden and minute are both 1, so the
                                // message uses the singular Stunde and Minute, while 0 seconds
                                // uses the plural.
                                p.sendMessage(MAIN_MAIN.pr + "Du musst noch §e" + stunden + (stunden == 1 ? " Stunde " : " Stunden ") + minute + (minute == 1 ? " Minute " : " Minuten ") + sekunde + (sekunde == 1 ? " Sekunde " : " Sekunden ") + "§7warten!");
                                p.closeInventory();
                                p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
                                return;
                            }
                        }

                        ItemStack s1 = new ItemStack(Material.DIAMOND_HELMET);
                        ItemMeta ms1 = s1.getItemMeta();
                        ms1.setDisplayName("§e§oUltra Kit");
                        ms1.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                        ms1.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                        ms1.addEnchant(Enchantment.DURABILITY, 3, true);
                        s1.setItemMeta(ms1);

                        ItemStack s2 = new ItemStack(Material.DIAMOND_CHESTPLATE);
                        ItemMeta ms2 = s2.getItemMeta();
                        ms2.setDisplayName("§e§oUltra Kit");
                        ms2.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                        ms2.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                        ms2.addEnchant(Enchantment.DURABILITY, 3, true);
                        s2.setItemMeta(ms2);

                        ItemStack s3 = new ItemStack(Material.DIAMOND_LEGGINGS);
                        ItemMeta ms3 = s3.getItemMeta();
                        ms3.setDisplayName("§e§oUltra Kit");
                        ms3.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                        ms3.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                        ms3.addEnchant(Enchantment.DURABILITY, 3, true);
                        s3.setItemMeta(ms3);

                        ItemStack s4 = new ItemStack(Material.DIAMOND_BOOTS);
                        ItemMeta ms4 = s4.getItemMeta();
                        ms4.setDisplayName("§e§oUltra Kit");
                        ms4.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                        ms4.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                        ms4.addEnchant(Enchantment.DURABILITY, 3, true);
                        s4.setItemMeta(ms4);

                        ItemStack s5 = new ItemStack(Material.DIAMOND_SWORD);
                        ItemMeta ms5 = s5.getItemMeta();
                        ms5.setDisplayName("§e§oUltra Kit");
                        ms5.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                        ms5.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
                        ms5.addEnchant(Enchantment.DURABILITY, 3, true);
                        ms5.addEnchant(Enchantment.FIRE_ASPECT, 2, true);
                        s5.setItemMeta(ms5);

                        ItemStack s6 = new ItemStack(Material.BOW);
                        ItemMeta ms6 = s6.getItemMeta();
                        ms6.setDisplayName("§e§oUltra Kit");
                        ms6.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                        ms6.addEnchant(Enchantment.ARROW_DAMAGE, 5, true);
                        ms6.addEnchant(Enchantment.ARROW_KNOCKBACK, 2, true);
                        ms6.addEnchant(Enchantment.ARROW_FIRE, 1, true);
                        ms6.addEnchant(Enchantment.DURABILITY, 3, true);
                        ms6.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
                        s6.setItemMeta(ms6);

                        // Ultra's first apple stack is 30.
                        ItemStack s7 = new ItemStack(Material.GOLDEN_APPLE, 30, (short) 1);
                        ItemMeta ms7 = s7.getItemMeta();
                        ms7.setDisplayName("§e§oUltra Kit");
                        ms7.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                        s7.setItemMeta(ms7);

                        ItemStack s8 = new ItemStack(Material.GOLDEN_APPLE, 64);
                        ItemMeta ms8 = s8.getItemMeta();
                        ms8.setDisplayName("§e§oUltra Kit");
                        ms8.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                        s8.setItemMeta(ms8);

                        ItemStack s9 = new ItemStack(Material.ARROW, 1);
                        ItemMeta ms9 = s9.getItemMeta();
                        ms9.setDisplayName("§e§oUltra Kit");
                        ms9.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                        s9.setItemMeta(ms9);

                        // Ultra gives three potion kinds, with damage values 8201, 8258 and 8194.
                        ItemStack s10 = new ItemStack(Material.POTION, 1, (short) 8201);
                        ItemMeta ms10 = s10.getItemMeta();
                        ms10.setDisplayName("§e§oUltra Kit");
                        ms10.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                        s10.setItemMeta(ms10);

                        ItemStack s11 = new ItemStack(Material.POTION, 1, (short) 8258);
                        ItemMeta ms11 = s11.getItemMeta();
                        ms11.setDisplayName("§e§oUltra Kit");
                        ms11.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                        s11.setItemMeta(ms11);

                        ItemStack s12 = new ItemStack(Material.POTION, 1, (short) 8194);
                        ItemMeta ms12 = s12.getItemMeta();
                        ms12.setDisplayName("§e§oUltra Kit");
                        ms12.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                        s12.setItemMeta(ms12);


                        p.getInventory().addItem(s1);
                        p.getInventory().addItem(s2);
                        p.getInventory().addItem(s3);
                        p.getInventory().addItem(s4);
                        p.getInventory().addItem(s5);
                        p.getInventory().addItem(s6);
                        p.getInventory().addItem(s7);
                        p.getInventory().addItem(s8);
                        p.getInventory().addItem(s9);
                        // s10 is added twice, each time as a stack of one, so the player receives
                        // two of that potion. The preview at 864 shows it as one stack of amount
                        // 2.
                        p.getInventory().addItem(s10);
                        p.getInventory().addItem(s10);
                        p.getInventory().addItem(s11);
                        p.getInventory().addItem(s12);

                        p.closeInventory();


                        // Records the claim time after all twelve item stacks have been offered to
                        // the inventory.
                        ultra.put(p.getName(), jetzt);

                        p.sendMessage(MAIN_MAIN.pr + "Du hast das Kit §eUltra §7erhalten!");
                        p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
                    }
                    else
                    {
                        p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!");
                        p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
                    }

                }

                // Ultra preview. It has one more item than Titan's and Elite's, so row 2 runs
                // further right.
                if(e.getClick().isRightClick())
                {
                    // The title equals the Ultra button name and routes back-button clicks to the
                    // Ultra branch below.
                    Inventory inv = Bukkit.createInventory(null, 4 * 9, "§7Kit: §eUltra");

                    ItemStack s1 = new ItemStack(Material.DIAMOND_HELMET);
                    ItemMeta ms1 = s1.getItemMeta();
                    ms1.setDisplayName("§e§oUltra Kit");
                    ms1.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                    ms1.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                    ms1.addEnchant(Enchantment.DURABILITY, 3, true);
                    s1.setItemMeta(ms1);

                    ItemStack s2 = new ItemStack(Material.DIAMOND_CHESTPLATE);
                    ItemMeta ms2 = s2.getItemMeta();
                    ms2.setDisplayName("§e§oUltra Kit");
                    ms2.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                    ms2.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                    ms2.addEnchant(Enchantment.DURABILITY, 3, true);
                    s2.setItemMeta(ms2);

                    ItemStack s3 = new ItemStack(Material.DIAMOND_LEGGINGS);
                    ItemMeta ms3 = s3.getItemMeta();
                    ms3.setDisplayName("§e§oUltra Kit");
                    ms3.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                    ms3.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                    ms3.addEnchant(Enchantment.DURABILITY, 3, true);
                    s3.setItemMeta(ms3);

                    ItemStack s4 = new ItemStack(Material.DIAMOND_BOOTS);
                    ItemMeta ms4 = s4.getItemMeta();
                    ms4.setDisplayName("§e§oUltra Kit");
                    ms4.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                    ms4.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                    ms4.addEnchant(Enchantment.DURABILITY, 3, true);
                    s4.setItemMeta(ms4);

                    ItemStack s5 = new ItemStack(Material.DIAMOND_SWORD);
                    ItemMeta ms5 = s5.getItemMeta();
                    ms5.setDisplayName("§e§oUltra Kit");
                    ms5.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                    ms5.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
                    ms5.addEnchant(Enchantment.DURABILITY, 3, true);
                    ms5.addEnchant(Enchantment.FIRE_ASPECT, 2, true);
                    s5.setItemMeta(ms5);

                    ItemStack s6 = new ItemStack(Material.BOW);
                    ItemMeta ms6 = s6.getItemMeta();
                    ms6.setDisplayName("§e§oUltra Kit");
                    ms6.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                    ms6.addEnchant(Enchantment.ARROW_DAMAGE, 5, true);
                    ms6.addEnchant(Enchantment.ARROW_KNOCKBACK, 2, true);
                    ms6.addEnchant(Enchantment.ARROW_FIRE, 1, true);
                    ms6.addEnchant(Enchantment.DURABILITY, 3, true);
                    ms6.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
                    s6.setItemMeta(ms6);

                    ItemStack s7 = new ItemStack(Material.GOLDEN_APPLE, 30, (short) 1);
                    ItemMeta ms7 = s7.getItemMeta();
                    ms7.setDisplayName("§e§oUltra Kit");
                    ms7.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                    s7.setItemMeta(ms7);

                    ItemStack s8 = new ItemStack(Material.GOLDEN_APPLE, 64);
                    ItemMeta ms8 = s8.getItemMeta();
                    ms8.setDisplayName("§e§oUltra Kit");
                    ms8.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                    s8.setItemMeta(ms8);

                    ItemStack s9 = new ItemStack(Material.ARROW, 1);
                    ItemMeta ms9 = s9.getItemMeta();
                    ms9.setDisplayName("§e§oUltra Kit");
                    ms9.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                    s9.setItemMeta(ms9);

                    // Amount 2 here shows in one slot the two single potions the claim path adds
                    // at 769 and 770.
                    ItemStack s10 = new ItemStack(Material.POTION, 2, (short) 8201);
                    ItemMeta ms10 = s10.getItemMeta();
                    ms10.setDisplayName("§e§oUltra Kit");
                    ms10.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                    s10.setItemMeta(ms10);

                    ItemStack s11 = new ItemStack(Material.POTION, 1, (short) 8258);
                    ItemMeta ms11 = s11.getItemMeta();
                    ms11.setDisplayName("§e§oUltra Kit");
                    ms11.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                    s11.setItemMeta(ms11);

                    ItemStack s12 = new ItemStack(Material.POTION, 1, (short) 8194);
                    ItemMeta ms12 = s12.getItemMeta();
                    ms12.setDisplayName("§e§oUltra Kit");
                    ms12.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Ultra§7§o!"));
                    s12.setItemMeta(ms12);


                    ItemStack pp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 8);
                    ItemMeta mpp = pp.getItemMeta();
                    mpp.setDisplayName("§7Glas");
                    pp.setItemMeta(mpp);

                    ItemStack zu = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
                    ItemMeta mzu = zu.getItemMeta();
                    mzu.setDisplayName("§c<- Zurück zu den Kits");
                    zu.setItemMeta(mzu);

                    for (int i = 0; i < 4*9; i++) {
                        inv.setItem(i, pp);
                    }

                    // Row 1 holds weapons, apples, arrow and the doubled potion (slots 10 to 15).
                    // Row 2 holds armour at 19 to 22 and the other two potions at 23 and 24, with
                    // the back button at 27.
                    inv.setItem(10, s5);
                    inv.setItem(11, s6);
                    inv.setItem(12, s8);
                    inv.setItem(13, s7);
                    inv.setItem(14, s9);
                    inv.setItem(15, s10);

                    inv.setItem(19, s1);
                    inv.setItem(20, s2);
                    inv.setItem(21, s3);
                    inv.setItem(22, s4);
                    inv.setItem(23, s11);
                    inv.setItem(24, s12);

                    inv.setItem(27, zu);

                    p.openInventory(inv);
                    p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
                }
            }

            // Magic button branch. It gives two full armour sets and the largest apple stack.
            if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().getDisplayName().equals("§7Kit: §eMagic"))
            {
                if(e.getClick().isLeftClick())
                {
                    // Gated by the "mage.magic" permission.
                    if(p.hasPermission("mage.magic"))
                    {
                        long jetzt = System.currentTimeMillis();

                        if(magic.containsKey(p.getName()))
                        {
                            long be = magic.get(p.getName());

                            // The Magic cooldown is 1*60*60*1000 = 3,600,000 ms. A claim 2,100,000
                            // ms ago leaves rest = 1,500,000.
                            int rest = (int) (be + 1*60*60*1000 - jetzt);

                            if(rest>0)
                            {
                                // With a one-hour cooldown, rest is never more than 3,600,000, so
                                // hours are left out and only minutes and seconds are computed.
                                // For rest = 1,500,000 that gives 25 minutes (1,500,000) and 0
                                // seconds.
                                int minute = rest/1000/60;
                                rest = rest - minute*1000*60;

                                int sekunde = rest/1000;

                                // The message has the same form as in the other kits, but without
                                // the hours part.
                                p.sendMessage(MAIN_MAIN.pr + "Du musst noch §e" + minute + (minute == 1 ? " Minute " : " Minuten ") + sekunde + (sekunde == 1 ? " Sekunde " : " Sekunden ") + "§7warten!");
                                p.closeInventory();
                                p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
                                return;
                            }
                        }

                        ItemStack s1 = new ItemStack(Material.DIAMOND_HELMET);
                        ItemMeta ms1 = s1.getItemMeta();
                        ms1.setDisplayName("§e§oMagic Kit");
                        ms1.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                        ms1.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                        ms1.addEnchant(Enchantment.DURABILITY, 3, true);
                        s1.setItemMeta(ms1);

                        ItemStack s2 = new ItemStack(Material.DIAMOND_CHESTPLATE);
                        ItemMeta ms2 = s2.getItemMeta();
                        ms2.setDisplayName("§e§oMagic Kit");
                        ms2.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                        ms2.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                        ms2.addEnchant(Enchantment.DURABILITY, 3, true);
                        s2.setItemMeta(ms2);

                        ItemStack s3 = new ItemStack(Material.DIAMOND_LEGGINGS);
                        ItemMeta ms3 = s3.getItemMeta();
                        ms3.setDisplayName("§e§oMagic Kit");
                        ms3.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                        ms3.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                        ms3.addEnchant(Enchantment.DURABILITY, 3, true);
                        s3.setItemMeta(ms3);

                        ItemStack s4 = new ItemStack(Material.DIAMOND_BOOTS);
                        ItemMeta ms4 = s4.getItemMeta();
                        ms4.setDisplayName("§e§oMagic Kit");
                        ms4.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                        ms4.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                        ms4.addEnchant(Enchantment.DURABILITY, 3, true);
                        s4.setItemMeta(ms4);

                        ItemStack s5 = new ItemStack(Material.DIAMOND_SWORD);
                        ItemMeta ms5 = s5.getItemMeta();
                        ms5.setDisplayName("§e§oMagic Kit");
                        ms5.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                        ms5.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
                        ms5.addEnchant(Enchantment.DURABILITY, 3, true);
                        ms5.addEnchant(Enchantment.FIRE_ASPECT, 2, true);
                        s5.setItemMeta(ms5);

                        ItemStack s6 = new ItemStack(Material.BOW);
                        ItemMeta ms6 = s6.getItemMeta();
                        ms6.setDisplayName("§e§oMagic Kit");
                        ms6.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                        ms6.addEnchant(Enchantment.ARROW_DAMAGE, 5, true);
                        ms6.addEnchant(Enchantment.ARROW_KNOCKBACK, 2, true);
                        ms6.addEnchant(Enchantment.ARROW_FIRE, 1, true);
                        ms6.addEnchant(Enchantment.DURABILITY, 3, true);
                        ms6.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
                        s6.setItemMeta(ms6);

                        // Magic's first apple stack is 40.
                        ItemStack s7 = new ItemStack(Material.GOLDEN_APPLE, 40, (short) 1);
                        ItemMeta ms7 = s7.getItemMeta();
                        ms7.setDisplayName("§e§oMagic Kit");
                        ms7.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                        s7.setItemMeta(ms7);

                        ItemStack s8 = new ItemStack(Material.GOLDEN_APPLE, 64);
                        ItemMeta ms8 = s8.getItemMeta();
                        ms8.setDisplayName("§e§oMagic Kit");
                        ms8.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                        s8.setItemMeta(ms8);

                        ItemStack s9 = new ItemStack(Material.ARROW, 1);
                        ItemMeta ms9 = s9.getItemMeta();
                        ms9.setDisplayName("§e§oMagic Kit");
                        ms9.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                        s9.setItemMeta(ms9);

                        ItemStack s10 = new ItemStack(Material.POTION, 1, (short) 8201);
                        ItemMeta ms10 = s10.getItemMeta();
                        ms10.setDisplayName("§e§oMagic Kit");
                        ms10.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                        s10.setItemMeta(ms10);

                        ItemStack s11 = new ItemStack(Material.POTION, 1, (short) 8258);
                        ItemMeta ms11 = s11.getItemMeta();
                        ms11.setDisplayName("§e§oMagic Kit");
                        ms11.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                        s11.setItemMeta(ms11);

                        // The third potion, damage value 8265, is the one potion kind that no
                        // other kit here uses.
                        ItemStack s12 = new ItemStack(Material.POTION, 1, (short) 8265);
                        ItemMeta ms12 = s12.getItemMeta();
                        ms12.setDisplayName("§e§oMagic Kit");
                        ms12.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                        s12.setItemMeta(ms12);


                        p.getInventory().addItem(s1);
                        p.getInventory().addItem(s2);
                        p.getInventory().addItem(s3);
                        p.getInventory().addItem(s4);
                        p.getInventory().addItem(s5);
                        p.getInventory().addItem(s6);
                        p.getInventory().addItem(s7);
                        p.getInventory().addItem(s8);
                        p.getInventory().addItem(s9);
                        // s11 is added twice and s1 to s4 are added a second time, so the player
                        // receives two of that potion and two of each armour piece. The preview
                        // shows these as stacks of 2 at 1073 to 1097 and 1149.
                        p.getInventory().addItem(s10);
                        p.getInventory().addItem(s11);
                        p.getInventory().addItem(s11);
                        p.getInventory().addItem(s12);
                        p.getInventory().addItem(s1);
                        p.getInventory().addItem(s2);
                        p.getInventory().addItem(s3);
                        p.getInventory().addItem(s4);

                        p.closeInventory();


                        // Recorded after both armour sets and all consumables have been offered to
                        // the inventory.
                        magic.put(p.getName(), jetzt);

                        p.sendMessage(MAIN_MAIN.pr + "Du hast das Kit §eMagic §7erhalten!");
                        p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
                    }
                    else
                    {
                        p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!");
                        p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
                    }

                }

                // Magic preview. Armour is built with amount 2 to reflect the doubled armour in
                // the claim path.
                if(e.getClick().isRightClick())
                {
                    Inventory inv = Bukkit.createInventory(null, 4 * 9, "§7Kit: §eMagic");

                    // Amount 2 on each armour piece stands for the two copies added at 1035 to
                    // 1038 and 1048 to 1051.
                    ItemStack s1 = new ItemStack(Material.DIAMOND_HELMET, 2);
                    ItemMeta ms1 = s1.getItemMeta();
                    ms1.setDisplayName("§e§oMagic Kit");
                    ms1.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                    ms1.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                    ms1.addEnchant(Enchantment.DURABILITY, 3, true);
                    s1.setItemMeta(ms1);

                    ItemStack s2 = new ItemStack(Material.DIAMOND_CHESTPLATE, 2);
                    ItemMeta ms2 = s2.getItemMeta();
                    ms2.setDisplayName("§e§oMagic Kit");
                    ms2.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                    ms2.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                    ms2.addEnchant(Enchantment.DURABILITY, 3, true);
                    s2.setItemMeta(ms2);

                    ItemStack s3 = new ItemStack(Material.DIAMOND_LEGGINGS, 2);
                    ItemMeta ms3 = s3.getItemMeta();
                    ms3.setDisplayName("§e§oMagic Kit");
                    ms3.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                    ms3.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                    ms3.addEnchant(Enchantment.DURABILITY, 3, true);
                    s3.setItemMeta(ms3);

                    ItemStack s4 = new ItemStack(Material.DIAMOND_BOOTS, 2);
                    ItemMeta ms4 = s4.getItemMeta();
                    ms4.setDisplayName("§e§oMagic Kit");
                    ms4.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                    ms4.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
                    ms4.addEnchant(Enchantment.DURABILITY, 3, true);
                    s4.setItemMeta(ms4);

                    ItemStack s5 = new ItemStack(Material.DIAMOND_SWORD);
                    ItemMeta ms5 = s5.getItemMeta();
                    ms5.setDisplayName("§e§oMagic Kit");
                    ms5.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                    ms5.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
                    ms5.addEnchant(Enchantment.DURABILITY, 3, true);
                    ms5.addEnchant(Enchantment.FIRE_ASPECT, 2, true);
                    s5.setItemMeta(ms5);

                    ItemStack s6 = new ItemStack(Material.BOW);
                    ItemMeta ms6 = s6.getItemMeta();
                    ms6.setDisplayName("§e§oMagic Kit");
                    ms6.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                    ms6.addEnchant(Enchantment.ARROW_DAMAGE, 5, true);
                    ms6.addEnchant(Enchantment.ARROW_KNOCKBACK, 2, true);
                    ms6.addEnchant(Enchantment.ARROW_FIRE, 1, true);
                    ms6.addEnchant(Enchantment.DURABILITY, 3, true);
                    ms6.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
                    s6.setItemMeta(ms6);

                    ItemStack s7 = new ItemStack(Material.GOLDEN_APPLE, 40, (short) 1);
                    ItemMeta ms7 = s7.getItemMeta();
                    ms7.setDisplayName("§e§oMagic Kit");
                    ms7.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                    s7.setItemMeta(ms7);

                    ItemStack s8 = new ItemStack(Material.GOLDEN_APPLE, 64);
                    ItemMeta ms8 = s8.getItemMeta();
                    ms8.setDisplayName("§e§oMagic Kit");
                    ms8.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                    s8.setItemMeta(ms8);

                    ItemStack s9 = new ItemStack(Material.ARROW, 1);
                    ItemMeta ms9 = s9.getItemMeta();
                    ms9.setDisplayName("§e§oMagic Kit");
                    ms9.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                    s9.setItemMeta(ms9);

                    ItemStack s10 = new ItemStack(Material.POTION, 1, (short) 8201);
                    ItemMeta ms10 = s10.getItemMeta();
                    ms10.setDisplayName("§e§oMagic Kit");
                    ms10.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                    s10.setItemMeta(ms10);

                    // Amount 2 stands for the two single s11 potions added at 1045 and 1046.
                    ItemStack s11 = new ItemStack(Material.POTION, 2, (short) 8258);
                    ItemMeta ms11 = s11.getItemMeta();
                    ms11.setDisplayName("§e§oMagic Kit");
                    ms11.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                    s11.setItemMeta(ms11);

                    ItemStack s12 = new ItemStack(Material.POTION, 1, (short) 8265);
                    ItemMeta ms12 = s12.getItemMeta();
                    ms12.setDisplayName("§e§oMagic Kit");
                    ms12.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit Magic§7§o!"));
                    s12.setItemMeta(ms12);


                    ItemStack pp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 8);
                    ItemMeta mpp = pp.getItemMeta();
                    mpp.setDisplayName("§7Glas");
                    pp.setItemMeta(mpp);

                    ItemStack zu = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
                    ItemMeta mzu = zu.getItemMeta();
                    mzu.setDisplayName("§c<- Zurück zu den Kits");
                    zu.setItemMeta(mzu);

                    for (int i = 0; i < 4*9; i++) {
                        inv.setItem(i, pp);
                    }

                    // Row 1 holds sword, bow, apples, arrow and the 8201 and 8265 potions (slots
                    // 10 to 16). Row 2 holds the doubled armour at 19 to 22 and the doubled 8258
                    // potion at 23. The back button is at 27.
                    inv.setItem(10, s5);
                    inv.setItem(11, s6);
                    inv.setItem(12, s8);
                    inv.setItem(13, s7);
                    inv.setItem(14, s9);
                    inv.setItem(15, s10);
                    inv.setItem(16, s12);

                    inv.setItem(19, s1);
                    inv.setItem(20, s2);
                    inv.setItem(21, s3);
                    inv.setItem(22, s4);
                    inv.setItem(23, s11);
                    inv.setItem(27, zu);

                    p.openInventory(inv);
                    p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
                }
            }

            // SkyBlock button branch. It hands out building blocks and enchanted iron tools
            // instead of combat gear.
            if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().getDisplayName().equals("§7Kit: §eSkyBlock"))
            {
                // A left click goes straight to the cooldown check. No permission is consulted, so
                // the 24-hour wait is the only gate on this kit.
                if(e.getClick().isLeftClick()) {

                    long jetzt = System.currentTimeMillis();

                    if (skyblock.containsKey(p.getName())) {
                        long be = skyblock.get(p.getName());

                        // 24*60*60*1000 = 86,400,000 ms, which still fits in an int. A claim
                        // 400,000 ms ago leaves rest = 86,000,000: 23 hours (82,800,000), leaving
                        // 3,200,000; 53 minutes (3,180,000), leaving 20,000; and 20 seconds.
                        int rest = (int) (be + 24 * 60 * 60 * 1000 - jetzt);

                        if (rest > 0) {
                            int stunden = rest / 1000 / 60 / 60;
                            rest = rest - stunden * 1000 * 60 * 60;

                            int minute = rest / 1000 / 60;
                            rest = rest - minute * 1000 * 60;

                            int sekunde = rest / 1000;

                            p.sendMessage(MAIN_MAIN.pr + "Du musst noch §e" + stunden + (stunden == 1 ? " Stunde " : " Stunden ") + minute + (minute == 1 ? " Minute " : " Minuten ") + sekunde + (sekunde == 1 ? " Sekunde " : " Sekunden ") + "§7warten!");
                            p.closeInventory();
                            p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
                            return;
                        }
                    }



                        // Seven block stacks: 64 grass, 64 stone, 64 wood, 5 diamond blocks, 32
                        // quartz blocks, 15 gold blocks and 32 iron blocks. The preview at 1317 to
                        // 1357 uses the same counts.
                        ItemStack s1 = new ItemStack(Material.GRASS, 64);
                        ItemMeta ms1 = s1.getItemMeta();
                        ms1.setDisplayName("§e§oSkyBlock Kit");
                        ms1.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit SkyBlock§7§o!"));
                        s1.setItemMeta(ms1);

                        ItemStack s2 = new ItemStack(Material.STONE, 64);
                        ItemMeta ms2 = s2.getItemMeta();
                        ms2.setDisplayName("§e§oSkyBlock Kit");
                        ms2.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit SkyBlock§7§o!"));
                        s2.setItemMeta(ms2);

                        ItemStack s3 = new ItemStack(Material.WOOD, 64);
                        ItemMeta ms3 = s3.getItemMeta();
                        ms3.setDisplayName("§e§oSkyBlock Kit");
                        ms3.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit SkyBlock§7§o!"));
                        s3.setItemMeta(ms3);

                        ItemStack s4 = new ItemStack(Material.DIAMOND_BLOCK, 5);
                        ItemMeta ms4 = s4.getItemMeta();
                        ms4.setDisplayName("§e§oSkyBlock Kit");
                        ms4.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit SkyBlock§7§o!"));
                        s4.setItemMeta(ms4);

                        ItemStack s5 = new ItemStack(Material.QUARTZ_BLOCK, 32);
                        ItemMeta ms5 = s5.getItemMeta();
                        ms5.setDisplayName("§e§oSkyBlock Kit");
                        ms5.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit SkyBlock§7§o!"));
                        s5.setItemMeta(ms5);

                        ItemStack s6 = new ItemStack(Material.GOLD_BLOCK, 15);
                        ItemMeta ms6 = s6.getItemMeta();
                        ms6.setDisplayName("§e§oSkyBlock Kit");
                        ms6.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit SkyBlock§7§o!"));
                        s6.setItemMeta(ms6);

                        ItemStack s7 = new ItemStack(Material.IRON_BLOCK, 32);
                        ItemMeta ms7 = s7.getItemMeta();
                        ms7.setDisplayName("§e§oSkyBlock Kit");
                        ms7.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit SkyBlock§7§o!"));
                        s7.setItemMeta(ms7);

                        // The pickaxe, axe and spade each get DIG_SPEED 5 and DURABILITY 3. Here
                        // the lore is set after the enchantments, which does not change the
                        // result, since everything is applied by setItemMeta.
                        ItemStack s8 = new ItemStack(Material.IRON_PICKAXE);
                        ItemMeta ms8 = s8.getItemMeta();
                        ms8.setDisplayName("§e§oSkyBlock Kit");
                        ms8.addEnchant(Enchantment.DIG_SPEED, 5, true);
                        ms8.addEnchant(Enchantment.DURABILITY, 3, true);
                        ms8.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit SkyBlock§7§o!"));
                        s8.setItemMeta(ms8);

                        ItemStack s9 = new ItemStack(Material.IRON_AXE);
                        ItemMeta ms9 = s9.getItemMeta();
                        ms9.setDisplayName("§e§oSkyBlock Kit");
                        ms9.addEnchant(Enchantment.DIG_SPEED, 5, true);
                        ms9.addEnchant(Enchantment.DURABILITY, 3, true);
                        ms9.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit SkyBlock§7§o!"));
                        s9.setItemMeta(ms9);

                        ItemStack s10 = new ItemStack(Material.IRON_SPADE);
                        ItemMeta ms10 = s10.getItemMeta();
                        ms10.setDisplayName("§e§oSkyBlock Kit");
                        ms10.addEnchant(Enchantment.DIG_SPEED, 5, true);
                        ms10.addEnchant(Enchantment.DURABILITY, 3, true);
                        ms10.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit SkyBlock§7§o!"));
                        s10.setItemMeta(ms10);


                        // Ten stacks are added in order, blocks first and tools last. Stacks that
                        // don't fit are dropped from the return value, as in the other kits.
                        p.getInventory().addItem(s1);
                        p.getInventory().addItem(s2);
                        p.getInventory().addItem(s3);
                        p.getInventory().addItem(s4);
                        p.getInventory().addItem(s5);
                        p.getInventory().addItem(s6);
                        p.getInventory().addItem(s7);
                        p.getInventory().addItem(s8);
                        p.getInventory().addItem(s9);
                        p.getInventory().addItem(s10);

                        p.closeInventory();


                        // Starts the 24-hour wait for this player's name only after the items have
                        // been given.
                        skyblock.put(p.getName(), jetzt);

                        p.sendMessage(MAIN_MAIN.pr + "Du hast das Kit §eSkyBlock §7erhalten!");
                        p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
                    }


                // SkyBlock preview, reachable by any player, like the claim itself.
                if(e.getClick().isRightClick())
                {
                    // The title equals the SkyBlock button name and routes back-button clicks to
                    // the last else-if branch.
                    Inventory inv = Bukkit.createInventory(null, 4 * 9, "§7Kit: §eSkyBlock");

                    ItemStack s1 = new ItemStack(Material.GRASS, 64);
                    ItemMeta ms1 = s1.getItemMeta();
                    ms1.setDisplayName("§e§oSkyBlock Kit");
                    ms1.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit SkyBlock§7§o!"));
                    s1.setItemMeta(ms1);

                    ItemStack s2 = new ItemStack(Material.STONE, 64);
                    ItemMeta ms2 = s2.getItemMeta();
                    ms2.setDisplayName("§e§oSkyBlock Kit");
                    ms2.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit SkyBlock§7§o!"));
                    s2.setItemMeta(ms2);

                    ItemStack s3 = new ItemStack(Material.WOOD, 64);
                    ItemMeta ms3 = s3.getItemMeta();
                    ms3.setDisplayName("§e§oSkyBlock Kit");
                    ms3.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit SkyBlock§7§o!"));
                    s3.setItemMeta(ms3);

                    ItemStack s4 = new ItemStack(Material.DIAMOND_BLOCK, 5);
                    ItemMeta ms4 = s4.getItemMeta();
                    ms4.setDisplayName("§e§oSkyBlock Kit");
                    ms4.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit SkyBlock§7§o!"));
                    s4.setItemMeta(ms4);

                    ItemStack s5 = new ItemStack(Material.QUARTZ_BLOCK, 32);
                    ItemMeta ms5 = s5.getItemMeta();
                    ms5.setDisplayName("§e§oSkyBlock Kit");
                    ms5.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit SkyBlock§7§o!"));
                    s5.setItemMeta(ms5);

                    ItemStack s6 = new ItemStack(Material.GOLD_BLOCK, 15);
                    ItemMeta ms6 = s6.getItemMeta();
                    ms6.setDisplayName("§e§oSkyBlock Kit");
                    ms6.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit SkyBlock§7§o!"));
                    s6.setItemMeta(ms6);

                    ItemStack s7 = new ItemStack(Material.IRON_BLOCK, 32);
                    ItemMeta ms7 = s7.getItemMeta();
                    ms7.setDisplayName("§e§oSkyBlock Kit");
                    ms7.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit SkyBlock§7§o!"));
                    s7.setItemMeta(ms7);

                    ItemStack s8 = new ItemStack(Material.IRON_PICKAXE);
                    ItemMeta ms8 = s8.getItemMeta();
                    ms8.setDisplayName("§e§oSkyBlock Kit");
                    ms8.addEnchant(Enchantment.DIG_SPEED, 5, true);
                    ms8.addEnchant(Enchantment.DURABILITY, 3, true);
                    ms8.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit SkyBlock§7§o!"));
                    s8.setItemMeta(ms8);

                    ItemStack s9 = new ItemStack(Material.IRON_AXE);
                    ItemMeta ms9 = s9.getItemMeta();
                    ms9.setDisplayName("§e§oSkyBlock Kit");
                    ms9.addEnchant(Enchantment.DIG_SPEED, 5, true);
                    ms9.addEnchant(Enchantment.DURABILITY, 3, true);
                    ms9.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit SkyBlock§7§o!"));
                    s9.setItemMeta(ms9);

                    ItemStack s10 = new ItemStack(Material.IRON_SPADE);
                    ItemMeta ms10 = s10.getItemMeta();
                    ms10.setDisplayName("§e§oSkyBlock Kit");
                    ms10.addEnchant(Enchantment.DIG_SPEED, 5, true);
                    ms10.addEnchant(Enchantment.DURABILITY, 3, true);
                    ms10.setLore(Arrays.asList("", "§7§oDieses Item gehört zum §e§oKit SkyBlock§7§o!"));
                    s10.setItemMeta(ms10);


                    ItemStack pp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 8);
                    ItemMeta mpp = pp.getItemMeta();
                    mpp.setDisplayName("§7Glas");
                    pp.setItemMeta(mpp);

                    ItemStack zu = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
                    ItemMeta mzu = zu.getItemMeta();
                    mzu.setDisplayName("§c<- Zurück zu den Kits");
                    zu.setItemMeta(mzu);

                    for (int i = 0; i < 4*9; i++) {
                        inv.setItem(i, pp);
                    }

                    // Row 1, slots 10 to 16, holds the seven block stacks in build order. Row 2,
                    // slots 19 to 21, holds pickaxe, axe and spade. The back button sits at 27.
                    inv.setItem(10, s1);
                    inv.setItem(11, s2);
                    inv.setItem(12, s3);
                    inv.setItem(13, s4);
                    inv.setItem(14, s5);
                    inv.setItem(15, s6);
                    inv.setItem(16, s7);

                    inv.setItem(19, s8);
                    inv.setItem(20, s9);
                    inv.setItem(21, s10);
                    inv.setItem(27, zu);

                    p.openInventory(inv);
                    p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
                }
            }
        }
        else if(e.getInventory().getName().equals("§7Kit: §eTitan"))
        {
            // Clicks in the Titan preview are all cancelled, so the shown items cannot be taken.
            // Only the back button does anything.
            e.setCancelled(true);
            // Same guard as in the selection menu. Clicking the glass or a displayed kit item
            // passes it but matches no name below, so nothing happens.
            if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;

            // The back button is recognised only by its exact display name. The same string is set
            // on zu in every preview builder.
            if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().getDisplayName().equals("§c<- Zurück zu den Kits"))
            {
                // Repeats the cancel from 1418. The click is already cancelled by that point.
                e.setCancelled(true);

                // Rebuilds the selection menu exactly as onCommand does, with the same title,
                // buttons, filler and slots. Changes to the main menu must be repeated here and in
                // the four other back-button branches, or returning from a preview will show a
                // different menu.
                Inventory inv = Bukkit.createInventory(null, 5*9, "§7Verfügbare Kits");

                ItemStack s1 = new ItemStack(Material.GOLD_SWORD);
                ItemMeta ms1 = s1.getItemMeta();
                ms1.setDisplayName("§7Kit: §eTitan");
                ms1.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s1.setItemMeta(ms1);

                ItemStack s2 = new ItemStack(Material.STONE_SWORD);
                ItemMeta ms2 = s2.getItemMeta();
                ms2.setDisplayName("§7Kit: §eElite");
                ms2.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s2.setItemMeta(ms2);

                ItemStack s3 = new ItemStack(Material.IRON_SWORD);
                ItemMeta ms3 = s3.getItemMeta();
                ms3.setDisplayName("§7Kit: §eUltra");
                ms3.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s3.setItemMeta(ms3);

                ItemStack s4 = new ItemStack(Material.DIAMOND_SWORD);
                ItemMeta ms4 = s4.getItemMeta();
                ms4.setDisplayName("§7Kit: §eMagic");
                ms4.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s4.setItemMeta(ms4);

                ItemStack s5 = new ItemStack(Material.GRASS);
                ItemMeta ms5 = s5.getItemMeta();
                ms5.setDisplayName("§7Kit: §eSkyBlock");
                ms5.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s5.setItemMeta(ms5);




                ItemStack pp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 8);
                ItemMeta mpp = pp.getItemMeta();
                mpp.setDisplayName("§7Glas");
                pp.setItemMeta(mpp);

                for(int i = 0; i < 5*9; i++)
                {
                    inv.setItem(i, pp);
                }


                // Uses the same slots as onCommand, 19, 12, 14, 25 and 31, so the menu looks
                // identical when reopened.
                inv.setItem(19, s1);
                inv.setItem(12, s2);
                inv.setItem(14, s3);
                inv.setItem(25, s4);
                inv.setItem(31, s5);
                // Opening the new selection menu replaces the preview. Kit buttons work again from
                // the next click.
                p.openInventory(inv);
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
            }
        }
        else if(e.getInventory().getName().equals("§7Kit: §eElite"))
        {
            // Elite preview handler. It is identical in behaviour to the Titan one: cancel
            // everything and react only to the back button.
            e.setCancelled(true);
            if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;

            // Back-button match for the Elite preview, by exact display name.
            if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().getDisplayName().equals("§c<- Zurück zu den Kits"))
            {
                e.setCancelled(true);

                // Another copy of the selection menu builder. Keep it in step with onCommand.
                Inventory inv = Bukkit.createInventory(null, 5*9, "§7Verfügbare Kits");

                ItemStack s1 = new ItemStack(Material.GOLD_SWORD);
                ItemMeta ms1 = s1.getItemMeta();
                ms1.setDisplayName("§7Kit: §eTitan");
                ms1.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s1.setItemMeta(ms1);

                ItemStack s2 = new ItemStack(Material.STONE_SWORD);
                ItemMeta ms2 = s2.getItemMeta();
                ms2.setDisplayName("§7Kit: §eElite");
                ms2.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s2.setItemMeta(ms2);

                ItemStack s3 = new ItemStack(Material.IRON_SWORD);
                ItemMeta ms3 = s3.getItemMeta();
                ms3.setDisplayName("§7Kit: §eUltra");
                ms3.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s3.setItemMeta(ms3);

                ItemStack s4 = new ItemStack(Material.DIAMOND_SWORD);
                ItemMeta ms4 = s4.getItemMeta();
                ms4.setDisplayName("§7Kit: §eMagic");
                ms4.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s4.setItemMeta(ms4);

                ItemStack s5 = new ItemStack(Material.GRASS);
                ItemMeta ms5 = s5.getItemMeta();
                ms5.setDisplayName("§7Kit: §eSkyBlock");
                ms5.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s5.setItemMeta(ms5);




                ItemStack pp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 8);
                ItemMeta mpp = pp.getItemMeta();
                mpp.setDisplayName("§7Glas");
                pp.setItemMeta(mpp);

                for(int i = 0; i < 5*9; i++)
                {
                    inv.setItem(i, pp);
                }


                inv.setItem(19, s1);
                inv.setItem(12, s2);
                inv.setItem(14, s3);
                inv.setItem(25, s4);
                inv.setItem(31, s5);
                p.openInventory(inv);
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
            }
        }
        else if(e.getInventory().getName().equals("§7Kit: §eUltra"))
        {
            // Ultra preview handler. All clicks are cancelled, and only the back button leads
            // anywhere.
            e.setCancelled(true);
            if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;

            if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().getDisplayName().equals("§c<- Zurück zu den Kits"))
            {
                e.setCancelled(true);

                // Selection menu rebuilt for a return from the Ultra preview, using the same title
                // the main branch at 107 tests.
                Inventory inv = Bukkit.createInventory(null, 5*9, "§7Verfügbare Kits");

                ItemStack s1 = new ItemStack(Material.GOLD_SWORD);
                ItemMeta ms1 = s1.getItemMeta();
                ms1.setDisplayName("§7Kit: §eTitan");
                ms1.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s1.setItemMeta(ms1);

                ItemStack s2 = new ItemStack(Material.STONE_SWORD);
                ItemMeta ms2 = s2.getItemMeta();
                ms2.setDisplayName("§7Kit: §eElite");
                ms2.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s2.setItemMeta(ms2);

                ItemStack s3 = new ItemStack(Material.IRON_SWORD);
                ItemMeta ms3 = s3.getItemMeta();
                ms3.setDisplayName("§7Kit: §eUltra");
                ms3.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s3.setItemMeta(ms3);

                ItemStack s4 = new ItemStack(Material.DIAMOND_SWORD);
                ItemMeta ms4 = s4.getItemMeta();
                ms4.setDisplayName("§7Kit: §eMagic");
                ms4.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s4.setItemMeta(ms4);

                ItemStack s5 = new ItemStack(Material.GRASS);
                ItemMeta ms5 = s5.getItemMeta();
                ms5.setDisplayName("§7Kit: §eSkyBlock");
                ms5.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s5.setItemMeta(ms5);




                ItemStack pp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 8);
                ItemMeta mpp = pp.getItemMeta();
                mpp.setDisplayName("§7Glas");
                pp.setItemMeta(mpp);

                for(int i = 0; i < 5*9; i++)
                {
                    inv.setItem(i, pp);
                }


                inv.setItem(19, s1);
                inv.setItem(12, s2);
                inv.setItem(14, s3);
                inv.setItem(25, s4);
                inv.setItem(31, s5);
                p.openInventory(inv);
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
            }
        }
        else if(e.getInventory().getName().equals("§7Kit: §eMagic"))
        {
            // Magic preview handler. The doubled-armour display items are protected by the cancel,
            // like all others.
            e.setCancelled(true);
            if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;

            if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().getDisplayName().equals("§c<- Zurück zu den Kits"))
            {
                e.setCancelled(true);

                // Selection menu rebuilt for a return from the Magic preview.
                Inventory inv = Bukkit.createInventory(null, 5*9, "§7Verfügbare Kits");

                ItemStack s1 = new ItemStack(Material.GOLD_SWORD);
                ItemMeta ms1 = s1.getItemMeta();
                ms1.setDisplayName("§7Kit: §eTitan");
                ms1.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s1.setItemMeta(ms1);

                ItemStack s2 = new ItemStack(Material.STONE_SWORD);
                ItemMeta ms2 = s2.getItemMeta();
                ms2.setDisplayName("§7Kit: §eElite");
                ms2.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s2.setItemMeta(ms2);

                ItemStack s3 = new ItemStack(Material.IRON_SWORD);
                ItemMeta ms3 = s3.getItemMeta();
                ms3.setDisplayName("§7Kit: §eUltra");
                ms3.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s3.setItemMeta(ms3);

                ItemStack s4 = new ItemStack(Material.DIAMOND_SWORD);
                ItemMeta ms4 = s4.getItemMeta();
                ms4.setDisplayName("§7Kit: §eMagic");
                ms4.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s4.setItemMeta(ms4);

                ItemStack s5 = new ItemStack(Material.GRASS);
                ItemMeta ms5 = s5.getItemMeta();
                ms5.setDisplayName("§7Kit: §eSkyBlock");
                ms5.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s5.setItemMeta(ms5);




                ItemStack pp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 8);
                ItemMeta mpp = pp.getItemMeta();
                mpp.setDisplayName("§7Glas");
                pp.setItemMeta(mpp);

                for(int i = 0; i < 5*9; i++)
                {
                    inv.setItem(i, pp);
                }


                inv.setItem(19, s1);
                inv.setItem(12, s2);
                inv.setItem(14, s3);
                inv.setItem(25, s4);
                inv.setItem(31, s5);
                p.openInventory(inv);
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
            }
        }
        else if(e.getInventory().getName().equals("§7Kit: §eSkyBlock"))
        {
            // SkyBlock preview handler, the last title in the chain. Clicks in any inventory whose
            // title matches none of the six strings are left alone.
            e.setCancelled(true);
            if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;

            if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().getDisplayName().equals("§c<- Zurück zu den Kits"))
            {
                e.setCancelled(true);

                // Selection menu rebuilt for a return from the SkyBlock preview. This is the fifth
                // copy alongside onCommand.
                Inventory inv = Bukkit.createInventory(null, 5*9, "§7Verfügbare Kits");

                ItemStack s1 = new ItemStack(Material.GOLD_SWORD);
                ItemMeta ms1 = s1.getItemMeta();
                ms1.setDisplayName("§7Kit: §eTitan");
                ms1.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s1.setItemMeta(ms1);

                ItemStack s2 = new ItemStack(Material.STONE_SWORD);
                ItemMeta ms2 = s2.getItemMeta();
                ms2.setDisplayName("§7Kit: §eElite");
                ms2.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s2.setItemMeta(ms2);

                ItemStack s3 = new ItemStack(Material.IRON_SWORD);
                ItemMeta ms3 = s3.getItemMeta();
                ms3.setDisplayName("§7Kit: §eUltra");
                ms3.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s3.setItemMeta(ms3);

                ItemStack s4 = new ItemStack(Material.DIAMOND_SWORD);
                ItemMeta ms4 = s4.getItemMeta();
                ms4.setDisplayName("§7Kit: §eMagic");
                ms4.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s4.setItemMeta(ms4);

                ItemStack s5 = new ItemStack(Material.GRASS);
                ItemMeta ms5 = s5.getItemMeta();
                ms5.setDisplayName("§7Kit: §eSkyBlock");
                ms5.setLore(Arrays.asList("", "§7Linksklick §8» §eKit anfordern", "§7Rechtsklick §8» §eKit anzeigen"));
                s5.setItemMeta(ms5);




                ItemStack pp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 8);
                ItemMeta mpp = pp.getItemMeta();
                mpp.setDisplayName("§7Glas");
                pp.setItemMeta(mpp);

                for(int i = 0; i < 5*9; i++)
                {
                    inv.setItem(i, pp);
                }


                inv.setItem(19, s1);
                inv.setItem(12, s2);
                inv.setItem(14, s3);
                inv.setItem(25, s4);
                inv.setItem(31, s5);
                // Plays the same LEVEL_UP cue as onCommand, so returning to the menu sounds like
                // opening it.
                p.openInventory(inv);
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
            }
        }
    }
}
