/*
 * Teleports every online player to the sender when the sender holds mage.srmod, and tells each
 * online player, including the sender, who they were moved to. Non-player senders only get a short
 * refusal.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_TPALL implements CommandExecutor
{
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{
	 if(cs instanceof Player)
	 {
		 Player p = (Player)cs;
		 if(p.hasPermission("mage.srmod"))
		 {
			for(Player all : Bukkit.getOnlinePlayers())
			{
				if(all != p)
				{
					all.teleport(p);
				}
				
				// Sent inside the loop, so each online player, sender included, gets it once.
				all.sendMessage(MAIN_MAIN.pr + "Ihr wurdet alle zu §e" + p.getName() + " §7teleportiert!");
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
