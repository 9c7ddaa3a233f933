/*
 * Handles a command that kicks every online player lacking the mage.dev permission, showing a
 * framed kick screen with the joined reason and the sender's name. Holders of that permission get
 * a chat notice and sound instead. Only players with mage.dev may run it; console and other
 * non-player senders get a short refusal.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_KICKALL implements CommandExecutor
{

  public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
  {
    if (cs instanceof Player)
    {
      Player p = (Player)cs;
      if (p.hasPermission("mage.dev"))
      {
        // With no reason given, only the usage hint is sent. The following check then fails, and
        // the method falls through to return true.
        if (args.length == 0)
        {
          p.sendMessage(MAIN_MAIN.pr + "§cNutze: /kickall <Grund>");
          p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5.0F, 5.0F);
        }
        if (args.length >= 1)
        {
          // All arguments together form the reason, so /kickall Spam und Caps yields "Spam und
          // Caps".
          String grund = String.join(" ", args);
          for (Player all : Bukkit.getOnlinePlayers()) {
            // The sender holds mage.dev, so the sender lands in this branch and is never kicked.
            if (!all.hasPermission("mage.dev"))
            {
              all.kickPlayer("§6§m          §7§m          §8§m          §8< §e§lNORVITIX §8>§8§m          §7§m          §6§m          \n§7Du wurdest vom Server gekickt Grund §8» §e" + grund + "\n" + "§7Von §8» §e" + p.getName() + "\n§6§m          §7§m          §8§m          §8< §e§lNORVITIX §8>§8§m          §7§m          §6§m          ");
            }
            else
            {
              all.sendMessage(MAIN_MAIN.pr + "Es wurden alle §eSpieler §7vom §eServer §7gekickt!");
              all.playSound(all.getLocation(), Sound.LEVEL_UP, 5.0F, 5.0F);
            }
          }
          return true;
        }
      }
      else
      {
        p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!");
        p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5.0F, 5.0F);
      } 
    } else {
      cs.sendMessage("Nein!");
    } 
    return true;
  }
}
