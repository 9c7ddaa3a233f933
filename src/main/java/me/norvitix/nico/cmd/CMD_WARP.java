/*
 * Starts a five-second countdown that teleports a player to a warp that UTIL_WARP reports as set.
 * It shares CMD_SPAWN.ploc and CMD_SPAWN.tasks, both keyed by player name. A ploc entry marks a
 * teleport in progress and blocks a second one, and tasks holds the repeating task id so the
 * countdown can cancel itself. At zero, players without mage.srmod lose flight before they are
 * moved.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.API.API_TITLE;
import me.norvitix.nico.main.MAIN_MAIN;
import me.norvitix.nico.util.UTIL_WARP;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public class CMD_WARP implements CommandExecutor
{
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{
	 if(cs instanceof Player)
	 {
		final Player p = (Player)cs;
		
		
		if(args.length == 1)
		{
			final String warp = args[0];
			
			if(UTIL_WARP.isSet(warp))
			{
				// Only one pending teleport is allowed per player name, so a second /warp during
				// the countdown is refused.
				if(!CMD_SPAWN.ploc.containsKey(p.getName()))
				{
					CMD_SPAWN.ploc.put(p.getName(), p.getLocation());
					p.sendMessage(MAIN_MAIN.pr + "Du wirst in §e5 Sekunden §7teleportiert!");
					API_TITLE.subtitle(p, "§c5", 1, 20, 1);
					p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
					
					// Countdown: runs once per second until the teleport at zero
					int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(MAIN_MAIN.plugin, new Runnable()
					{	
						// c is decremented before the checks, so it is already 4 on the first run;
						// "5" was shown at start.
						int c = 5;
		
						public void run()
						{
							c--;
							
							if(c == 4)
							{
								API_TITLE.subtitle(p, "§c4", 1, 20, 1);
								p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
							}
							if(c == 3)
							{
								API_TITLE.subtitle(p, "§c3", 1, 20, 1);
								p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
							}
							if(c == 2)
							{
								API_TITLE.subtitle(p, "§c2", 1, 20, 1);
								p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
							}
							if(c == 1)
							{
								API_TITLE.subtitle(p, "§c1", 1, 20, 1);
								p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
							}
			
							// The warp location is fetched now, at the end of the countdown, not
							// when the command was issued.
							if(c == 0)
							{
								if(p.getAllowFlight() && !p.hasPermission("mage.srmod"))
								{
									p.setAllowFlight(false);
									p.setFlying(false);
								}
								
								p.teleport(UTIL_WARP.getWarp(warp));
								p.sendMessage(MAIN_MAIN.pr + "§aDu wurdest zum Warp §e" + warp + " §ateleportiert!");
								p.playSound(p.getLocation(), Sound.NOTE_PLING, 5, 5);
									
								BukkitScheduler ti = Bukkit.getServer().getScheduler();
									  
								// The id is read back from CMD_SPAWN.tasks, which was filled right
								// after scheduling, well before this first runs. The two removes
								// then let the player warp again.
								ti.cancelTask(CMD_SPAWN.tasks.get(p.getName()));
								CMD_SPAWN.ploc.remove(p.getName());
								CMD_SPAWN.tasks.remove(p.getName());
							}
						}
					}, 20, 20);
										
					// Stored under the player's name so the task can find and cancel itself when
					// it reaches zero.
					CMD_SPAWN.tasks.put(p.getName(), task);
				}
				else
				{
					p.sendMessage(MAIN_MAIN.pr + "§cDu wirst bereits teleportiert!");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				}
			}
			else
			{
				p.sendMessage(MAIN_MAIN.pr + "§cDer Warp §e"+ warp + " §cexistiert nicht!");
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			}
			
		}
		else if(args.length < 1 || args.length > 1)
		{
			p.sendMessage(MAIN_MAIN.pr + "§cNutze: /warp <Name>");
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
