/*
 * Sends a private message from one player to another online player, echoing it to both with a
 * sound. Each player is then recorded as the other's last contact in UTIL_MSG's map. No permission
 * is needed, but MAIN_MUTEMANAGER must not list the sender as muted. Messaging oneself or an
 * offline name is refused with a sound.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;
import me.norvitix.nico.main.MAIN_MUTEMANAGER;
import me.norvitix.nico.util.UTIL_MSG;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_MSG
  implements CommandExecutor
{

  public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
  {
    if (cs instanceof Player)
    {
      Player p = (Player)cs;
      if (args.length >= 2)
      {
        // The first argument names the recipient and everything after it forms the message, which
        // is why at least two arguments are required.
        Player p2 = Bukkit.getPlayer(args[0]);
        if (p2 != null)
        {
          if (p2 != p)
          {
        	// Only the sender's mute state matters here. A muted sender gets a framed notice with
        	// the stored reason and remaining time instead of delivery.
        	if(!MAIN_MUTEMANAGER.isMuted(p.getUniqueId())) {
        	StringBuilder builder = new StringBuilder();
	        for (int i = 1; i < args.length; i++)
	        {
	            builder.append(args[i]);
	            builder.append(" ");
	        }
	        // Each word is appended with a trailing space, so dropping the last character trims
	        // it: "hi", "there" becomes "hi there " and then "hi there".
	        String output = builder.substring(0, builder.length()-1);
        	p.sendMessage("§e§lMSG §8» §7§oIch §8-> §7§o" + p2.getName() + " §8» §c" + output);
            p.playSound(p.getLocation(), Sound.CLICK, 5.0F, 5.0F);
            p2.sendMessage("§e§lMSG §8» §8§o" + p.getName() + " §8-> §7§oMir §8» §c" + output);
            p2.playSound(p2.getLocation(), Sound.CLICK, 5.0F, 5.0F);
            // Both directions are stored, overwriting any earlier entry, so a later lookup for
            // either player finds the other.
            UTIL_MSG.getLastMessageContacts().put(p, p2);
            UTIL_MSG.getLastMessageContacts().put(p2, p);
        	}
        	else {
        		p.sendMessage("§6§m          §7§m          §8§m          §8< §e§lMUTE §8>§8§m          §7§m          §6§m          ");
        		p.sendMessage("");
        		p.sendMessage("§7Du wurdest vom Chat gebannt!");
        		p.sendMessage("§7Grund §8§o» §e§o" + MAIN_MUTEMANAGER.getReason(p.getUniqueId()));
        		p.sendMessage("§7Dauer §8§o» §e§o" + MAIN_MUTEMANAGER.getRemainingTime(p.getUniqueId()));
        		p.sendMessage("");
        		p.sendMessage("§6§m          §7§m          §8§m          §8< §e§lMUTE §8>§8§m          §7§m          §6§m          ");
        	}
          }
          else
          {
            p.sendMessage(MAIN_MAIN.pr + "§cDu kannst das nicht an dir selber ausführen!");
            p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5.0F, 5.0F);
          }
        }
        else
        {
          p.sendMessage(MAIN_MAIN.pr + "§cDieser Spieler ist nicht online!");
          p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5.0F, 5.0F);
        }
      }
      else if (args.length < 2)
      {
        p.sendMessage(MAIN_MAIN.pr + "§cNutze: /msg <Spieler> <Nachricht>");
        p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5.0F, 5.0F);
      }
    }
    else
    {
      cs.sendMessage("Nein!");
    }
    return true;
  }
}
