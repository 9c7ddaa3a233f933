/*
 * Shows a player a fixed, framed vote guide: three steps, the reward and one vote site link,
 * followed by a level-up sound. Nothing is granted here; the reward is only text. Non-player
 * senders receive a short refusal instead.
 */
package me.norvitix.nico.cmd;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_VOTE implements CommandExecutor
{
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{
	 if(cs instanceof Player)
	 {
		 Player p = (Player)cs;
		 
		 p.sendMessage("§6§m          §7§m          §8§m          §8< §e§lVOTE §8>§8§m          §7§m          §6§m          ");
		 p.sendMessage("§71. Klick auf einen der Votelinks");
		 p.sendMessage("§72. Trage deinen MC Namen ein und fülle das Captcha aus");
		 p.sendMessage("§73. Klicke auf 'Absenden', deine Belohnung sollte nun ankommen.");
		 p.sendMessage("§7Vote Belohnung:");
		 p.sendMessage("§e50 Münzen");
		 p.sendMessage("§e1 Spin");
		 // The empty line separates the reward list from the vote sites.
		 p.sendMessage("");
		 p.sendMessage("§7Voteseiten:");
		 p.sendMessage("§e#1 §7/ §chttps://vote.example/1");
		 p.sendMessage("§6§m          §7§m          §8§m          §8< §e§lVOTE §8>§8§m          §7§m          §6§m          ");
		 
		 p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
		 
	 }  
	 else
	 {
		 cs.sendMessage("Nein!");
	 }
		return true;
	}
}
