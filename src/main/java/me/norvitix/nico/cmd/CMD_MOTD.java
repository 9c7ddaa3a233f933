/*
 * Lets a mage.dev player set a message-of-the-day line. The arguments are joined with spaces and
 * previewed to the sender with & colour codes translated. setMotd then writes the text
 * untranslated to the MOTD.Zeile2 key of plugins/NorviTix/Motd.yml. setMotd is static, so other
 * code can write the same key without going through a command.
 */
package me.norvitix.nico.cmd;

import java.io.File;
import java.io.IOException;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_MOTD
  implements CommandExecutor
{
  public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
  {
    if (cs instanceof Player)
    {
      Player p = (Player)cs;
      if (p.hasPermission("mage.dev"))
      {
        if (args.length >= 1)
        {
          String text = args[0];
          // Joins the arguments from the second word on, e.g. ["&aWillkommen","auf","dem"] gives
          // "&aWillkommen auf dem".
          for (int i = 1; i < args.length; i++) {
            text = text + " " + args[i];
          }
          p.sendMessage(MAIN_MAIN.pr + "Deine Neue MOTD: §8» §f" + ChatColor.translateAlternateColorCodes('&', text));
          p.playSound(p.getLocation(), Sound.LEVEL_UP, 5.0F, 5.0F);
          setMotd(text);
          return true;
        }
        p.sendMessage(MAIN_MAIN.pr + "§cNutze: /setmotd <Text>");
        p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5.0F, 5.0F);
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
  
  
  public static void setMotd(String motd)
  {
    File file = new File("plugins/NorviTix/Motd.yml");
    if (!file.exists()) {
      try
      {
        file.createNewFile();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
    // The path is relative to the server's working directory. The file is created when absent, and
    // the key is overwritten on each call while other keys already in the file are kept.
    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    cfg.set("MOTD.Zeile2", motd);
    try
    {
      cfg.save(file);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
}
