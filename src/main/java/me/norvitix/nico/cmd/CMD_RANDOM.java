/*
 * Picks a random online player for a mage.dev sender and announces the pick to everyone. When the
 * pick holds mage.team, the announcement adds that it does not count and no sound plays.
 */
package me.norvitix.nico.cmd;

import java.util.Random;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_RANDOM
  implements CommandExecutor
{
  public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
  {
    if (cs instanceof Player)
    {
      Player p = (Player)cs;
      if (p.hasPermission("mage.dev"))
      {
        Random r = new Random();
        // The sender is an online player, so the count is at least one. With three players,
        // nextInt(3) yields 0, 1 or 2, used as the index into the array copy of the online
        // collection.
        int rm = r.nextInt(Bukkit.getServer().getOnlinePlayers().size());
        Player p2 = (Player)Bukkit.getServer().getOnlinePlayers().toArray()[rm];
        if (!p2.hasPermission("mage.team"))
        {
          for (Player all : Bukkit.getOnlinePlayers())
          {
            all.sendMessage(MAIN_MAIN.pr + "Der Spieler §e" + p2.getName() + " §7wurde zufällig ausgewählt!");
            all.playSound(all.getLocation(), Sound.LEVEL_UP, 5.0F, 5.0F);
          }
          return true;
        }
        for (Player all : Bukkit.getOnlinePlayers())
        {
          all.sendMessage(MAIN_MAIN.pr + "Der Spieler §e" + p2.getName() + " §7wurde zufällig ausgewählt!");
          all.sendMessage(MAIN_MAIN.pr + "Da dieser Spieler ein Teammitglied ist, zählt dies nicht!");
        }
        return true;
      }
      p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!");
      p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5.0F, 5.0F);
    }
    else {
      cs.sendMessage("Nein!");
    } 
    return true;
  }
}
