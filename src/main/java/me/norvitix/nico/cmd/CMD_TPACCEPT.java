/*
 * Handles the answer to a TPAHERE request, which counts only if CMD_TPAHERE.tpahere holds an entry
 * from the typing player to the named requester; every wrong input from a player gets an error and
 * the anvil sound, and the console is only refused.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_TPACCEPT implements CommandExecutor
{
	// "angenommen" brings the asked player to the one who asked; CMD_TPADENY answers "abgelehnt"
	private String antwort;
	
	public CMD_TPACCEPT()
	{
		this("angenommen");
	}
	
	protected CMD_TPACCEPT(String antwort)
	{
		this.antwort = antwort;
	}
	
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{
	 if(cs instanceof Player)
	 {
		 Player p = (Player)cs;
		 if(args.length == 1)
		 {
			 // getPlayer also matches a name prefix, so /tpaccept Ste finds an online Steve if no
			 // one is named Ste.
			 Player p2 = Bukkit.getPlayer(args[0]);
			 
			 if(p2 != null)
			 {
				 // remove checks and consumes the request in one step, so a request can be
				 // answered only once.
				 if(CMD_TPAHERE.tpahere.remove(p, p2))
				 {
					 if(antwort.equals("angenommen"))
					 {
						 p.teleport(p2);
					 }
					 p.sendMessage(MAIN_MAIN.pr + "Du hast die TPAHERE-Anfrage von §e" + p2.getName() + " §7" + antwort + "!");
					 p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
					 p2.sendMessage(MAIN_MAIN.pr + "§e" + p.getName() + " §7hat deine TPAHERE-Anfrage " + antwort + "!");
					 p2.playSound(p2.getLocation(), Sound.LEVEL_UP, 5, 5);
				 }
				 else
				 {
					 p.sendMessage(MAIN_MAIN.pr + "§cDu hast keine TPAHERE-Anfrage von §e" + p2.getName() + "§c!");
					 p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				 }
			 }
			 else
			 {
				 p.sendMessage(MAIN_MAIN.pr + "§cDieser Spieler ist nicht online!");
				 p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			 }
		 }
		 else
		 {
			 p.sendMessage(MAIN_MAIN.pr + "§cNutze: /" + label + " <Spieler>");
			 p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
		 }
	 }  
	 else
	 {
		 cs.sendMessage("Nein!");
	 }
		// Always true, so Bukkit never adds the usage text from plugin.yml.
		return true;
	}
}
