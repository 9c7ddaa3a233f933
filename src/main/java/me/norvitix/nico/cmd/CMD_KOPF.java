/*
 * Gives a player with mage.ultra a player-head item whose skull owner is the single name argument,
 * confirming with a message and sound. Any other argument count gets the usage hint. Senders
 * without the permission and non-players are refused.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class CMD_KOPF
  implements CommandExecutor
{
  public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
  {
    if (cs instanceof Player)
    {
      Player p = (Player)cs;
      if (p.hasPermission("mage.ultra"))
      {
        if (args.length == 1)
        {
          // Damage value 3 of SKULL_ITEM selects the player-head variant, which is the one that
          // takes an owner through SkullMeta.
          ItemStack s1 = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
          SkullMeta ms1 = (SkullMeta)s1.getItemMeta();
          ms1.setOwner(args[0]);
          s1.setItemMeta(ms1);
          p.getInventory().addItem(s1);
          p.sendMessage(MAIN_MAIN.pr + "Du hast den Kopf von §e" + args[0] + " §7erhalten!");
          p.playSound(p.getLocation(), Sound.LEVEL_UP, 5.0F, 5.0F);
        }
        else if ((args.length < 1) || (args.length > 1))
        {
          p.sendMessage(MAIN_MAIN.pr + "§cNutze: /kopf <Spieler>");
          p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5.0F, 5.0F);
        }
      }
      else
      {
        p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!");
        p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5.0F, 5.0F);
      }
    }
    else {
      cs.sendMessage("Nein!");
    } 
    return true;
  }
}
