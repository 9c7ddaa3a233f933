/*
 * Lets a player holding mage.elite ask one other online player to come to them. The request is
 * stored in the shared static tpahere map, keyed by the asked player with the sender as value, so
 * each player has at most one open request of this kind. The asked player gets clickable accept
 * and deny texts that carry the sender's name. A delayed task per asked player, tracked in ablauf,
 * announces expiry and drops the entry if it is still there.
 */
package me.norvitix.nico.cmd;

import java.util.HashMap;

import me.norvitix.nico.API.API_CHAT;
import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_TPAHERE implements CommandExecutor
{
	/**
	 * This class only removes the sender's entry from tpa and never adds to it.
	 */
	public static HashMap<Player, Player> tpa = new HashMap<Player, Player>();
	/**
	 * Keyed by the asked player; a newer request to the same player overwrites the older
	 * requester.
	 */
	public static HashMap<Player, Player> tpahere = new HashMap<Player, Player>();
	// the expiry task of the newest request to each player
	public static HashMap<Player, Integer> ablauf = new HashMap<Player, Integer>();
	
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{
	 if(cs instanceof Player)
	 {
		 Player p = (Player)cs;
		 if(p.hasPermission("mage.elite"))
		 {
			 if(args.length == 1)
			 {
				 Player p2 = Bukkit.getPlayer(args[0]);
				 
				 if(p2 != null)
				 {
					 if(p2 != p)
					 {
						 // Entries keyed by p are requests made to p, so sending a request
						 // discards any request p had received.
						 if(tpahere.containsKey(p))
						 {
							 tpahere.remove(p);
						 }
						 
						 if(tpa.containsKey(p))
						 {
							 tpa.remove(p);
						 }
						 
						 tpahere.put(p2, p);
						 p.sendMessage(MAIN_MAIN.pr + "Du hast eine TPAHERE-Anfrage an §e" + p2.getName() + " §7gesendet!");
						 p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
						 
						 p2.sendMessage(MAIN_MAIN.pr + "Du hast eine TPAHERE-Anfrage von §e" + p.getName() + " §7bekommen!");
						 // Both click texts run a command with the sender's name, so the reply can
						 // be matched to this requester.
						 p2.sendMessage(MAIN_MAIN.pr + API_CHAT.getAusführText("§a[Annehmen]", "", "/tpaccept " + p.getName()) + " " + API_CHAT.getAusführText("§c[Ablehnen]", "", "/tpadeny " + p.getName()));
						 
						 // Request expires after 2400 ticks (two minutes); a newer request to the same player ends the older one's timer
						 if(ablauf.containsKey(p2))
						 {
							 Bukkit.getScheduler().cancelTask(ablauf.get(p2));
						 }
						 ablauf.put(p2, Bukkit.getScheduler().scheduleSyncDelayedTask(MAIN_MAIN.plugin, new Runnable()
						 {
							 public void run()
							 {
								 // If the entry was removed before the timer ran out, the task
								 // does nothing.
								 if(tpahere.get(p2) != null)
								 {
									 p.sendMessage(MAIN_MAIN.pr + "Die TPAHERE-Anfrage an §e" + p2.getName() + " §7ist ausgelaufen!");
									 p2.sendMessage(MAIN_MAIN.pr + "Die TPAHERE-Anfrage von §e" + p.getName() + " §7ist ausgelaufen!");
									 
									 tpahere.remove(p2, p);
									 tpahere.remove(p2);
								 }
							}
						}, 2400));
					 }
					 else
					 {
						 p.sendMessage(MAIN_MAIN.pr + "§cDu kannst das nicht an dir selber ausführen!");
						 p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					 }
				 }
				 else
				 {
					 p.sendMessage(MAIN_MAIN.pr + "§cDieser Spieler ist nicht online!");
					 p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				 }
			 }
			 else if(args.length < 1 || args.length > 1)
			 {
				 p.sendMessage(MAIN_MAIN.pr + "§cNutze: /tpa <Spieler>");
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
		// Returning true on every path keeps Bukkit from printing the command's usage text.
		return true;
	}
}
