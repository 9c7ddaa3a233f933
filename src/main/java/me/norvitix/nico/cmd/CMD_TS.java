/*
 * Sends a player one chat line with the Teamspeak address and plays a level-up sound. Any
 * arguments are ignored. Non-player senders get only a short refusal.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_TS implements CommandExecutor
{
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{
	 if(cs instanceof Player)
	 {
		 Player p = (Player)cs;
		 
		 p.sendMessage(MAIN_MAIN.pr + "Unsere Teamspeak IP §8» §evoice.example");
		 p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
	 }  
	 else
	 {
		 cs.sendMessage("Nein!");
	 }
		return true;
	}
}
