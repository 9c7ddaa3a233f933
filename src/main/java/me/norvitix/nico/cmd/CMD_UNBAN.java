/*
 * For a sender holding mage.srmod, looks up one named player and checks MAIN_BANMANAGER by that
 * player's UUID. If the player is banned, it lifts the ban and broadcasts a framed notice to
 * everyone online that names the player and the sender. If not, only the sender gets an error. The
 * ban state is read and changed only through MAIN_BANMANAGER's UUID methods.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_BANMANAGER;
import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_UNBAN implements CommandExecutor
{
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{
	 if(cs instanceof Player)
	 {
		 Player p = (Player)cs;
		 if(p.hasPermission("mage.srmod"))
		 {
			 if(args.length == 1)
			 {
				 // Looking up an offline player by name is deprecated in Bukkit, and the
				 // annotation silences that warning. The lookup returns an object even for unknown
				 // names, so the ban check below decides whether anything happens.
				 @SuppressWarnings("deprecation")
				OfflinePlayer p2 = Bukkit.getOfflinePlayer(args[0]);
			
				if(MAIN_BANMANAGER.isBanned(p2.getUniqueId()))
				{
					MAIN_BANMANAGER.unban(p2.getUniqueId());
				
					// Each online player gets the same four-line block: frame, unbanned player,
					// sender, frame.
					for(Player all : Bukkit.getOnlinePlayers())
					{
						all.sendMessage("§6§m          §7§m          §8§m          §8< §e§lUNBAN §8>§8§m          §7§m          §6§m          ");
						
						all.sendMessage("§7§oSpieler §8§o» §e§o" + p2.getName());
						all.sendMessage("§7§oVon §8§o» §e§o" + p.getName());
						
						all.sendMessage("§6§m          §7§m          §8§m          §8< §e§lUNBAN §8>§8§m          §7§m          §6§m          ");
					}
				}
				else
				{
					p.sendMessage(MAIN_MAIN.pr + "§cDieser Spieler hat keinen ban!");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				}
			 }
			 else if(args.length < 1 || args.length > 1)
			 {
				 p.sendMessage(MAIN_MAIN.pr + "§cNutze: /unban <Spieler>");
				 p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			 }
		 }
		 else
		 {
			 p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!");
			 p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
		 }
	 }  
	 else
	 {
		 cs.sendMessage("Nein!");
	 }
		return true;
	}
}
