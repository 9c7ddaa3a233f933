/*
 * For a player with mage.srmod, sets the time to night in the worlds named world, ASkyBlock and
 * EventArena, then tells every online player with a message and sound.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_NIGHT
  implements CommandExecutor
{
  public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
  {
    if (cs instanceof Player){
      Player p = (Player)cs;
      if (p.hasPermission("mage.srmod"))
      {
        // 15000 ticks into the 24000-tick day cycle falls in the night. The same value is applied
        // to each of the three worlds.
        long time = 15000L;
        Bukkit.getWorld("world").setTime(time);
        Bukkit.getWorld("ASkyBlock").setTime(time);
        Bukkit.getWorld("EventArena").setTime(time);
        for (Player all : Bukkit.getOnlinePlayers())
        {
          all.sendMessage(MAIN_MAIN.pr + "Die §eServerzeit wurde auf §eNacht §7geändert!");
          all.playSound(all.getLocation(), Sound.LEVEL_UP, 5.0F, 5.0F);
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
