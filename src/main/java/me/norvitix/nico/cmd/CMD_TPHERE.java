/*
 * Lets a player holding mage.mod pull one named online player to their own location. Checks run in
 * this order: permission, exactly one argument, target is not the sender, target is online. Each
 * failure gets a red message and an anvil sound. Success plays a level-up sound, and only the
 * sender is told about it.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_TPHERE implements CommandExecutor
{
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{
	 if(cs instanceof Player)
	 {
		 Player p = (Player)cs;
		 if(p.hasPermission("mage.mod"))
		 {
			 if(args.length == 1)
			 {
				 Player p2 = Bukkit.getPlayer(args[0]);
				 
				 // A null target (not online) differs from p, so it passes this check and reaches
				 // the not-online branch below.
				 if(p2 != p)
				 {
					 if(p2 != null)
					 {
						 // Moves p2 to p's current location.
						 p2.teleport(p);
						 p.sendMessage(MAIN_MAIN.pr + "Du hast §e" + p2.getName() + " §7zu dir teleportiert!");
						 p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
					 }
					 else
					 {
						 p.sendMessage(MAIN_MAIN.pr + "§cDieser Spieler ist nicht online!");
						 p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					 }
				 }
				 else
				 {
					 p.sendMessage(MAIN_MAIN.pr + "§cDu kannst das nicht an dir selber ausführen!");
					 p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				 }
			 }
			 else if(args.length < 1 || args.length > 1)
			 {
				 p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				 p.sendMessage(MAIN_MAIN.pr + "§cNutze: /tphere <Spieler>");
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
