/*
 * Rewards a vote reported by Votifier when the voter is online under that exact name: 50 coins and
 * one spin in the stats database, a sound, and a broadcast to everyone online.
 */
package me.norvitix.nico.events;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import me.norvitix.nico.main.MAIN_MAIN;
import me.norvitix.nico.mysql.MYSQL_STATSSQL;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EVENTS_VOTE implements Listener
{
	
	@EventHandler
	public void onVote(VotifierEvent e)
	{
		final Vote v = e.getVote();
		final Player voter = Bukkit.getPlayerExact(v.getUsername());
		// Votes for unknown or offline names are dropped, and no reward is kept for later.
		if(voter != null && voter.isOnline())
		{
			MYSQL_STATSSQL.addMünzen(voter.getUniqueId(), 50);
			MYSQL_STATSSQL.addSpin(voter.getUniqueId(), 1);
			voter.playSound(voter.getLocation(), Sound.LEVEL_UP, 5, 5);
			for(Player all : Bukkit.getOnlinePlayers())
			{
				all.sendMessage(MAIN_MAIN.pr+"§e§l"+voter.getName()+" §7hat für uns gevotet! §8[§c/vote§8]");
			}
		}	
	}

}
