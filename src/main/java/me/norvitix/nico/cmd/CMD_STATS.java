/*
 * Shows kills, deaths, kill/death ratio, coins and ranking, read from MYSQL_STATSSQL by UUID. With
 * no argument it shows the sender's own stats. With one argument it shows the stats of the player
 * with that name, or a block of zeros and ranking -1 when the database has no entry for that
 * player. Any other argument count sends nothing.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.mysql.MYSQL_STATSSQL;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_STATS implements CommandExecutor {
	
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cs instanceof Player) {
			Player p = (Player) cs;
			if(args.length == 0) {
				double kd;
				p.sendMessage("§6§m          §7§m          §8§m          §8< §e§lSTATS §8>§8§m          §7§m          §6§m          ");
				p.sendMessage("§7Name §8» §e" + p.getName());
				p.sendMessage("§7Kills §8» §e" + MYSQL_STATSSQL.getKills(p.getUniqueId()));
				p.sendMessage("§7Tode §8» §e" + MYSQL_STATSSQL.getDeaths(p.getUniqueId()));
				// With zero deaths the ratio is just the kill count, which avoids dividing by
				// zero.
				if(MYSQL_STATSSQL.getDeaths(p.getUniqueId()) == 0) {
					kd = MYSQL_STATSSQL.getKills(p.getUniqueId());
				} else {
					double d = MYSQL_STATSSQL.getDeaths(p.getUniqueId());
					double k = MYSQL_STATSSQL.getKills(p.getUniqueId());
					// Rounds to two decimals. For example, 7 kills and 3 deaths give 2.333…, times
					// 100 is 233.33, Math.round gives 233, and dividing by 100 gives 2.33.
					kd = k / d;
					kd = kd * 100.0d;
					kd = Math.round(kd) / 100.0d;
				}
				p.sendMessage("§7KDr §8» §e" + kd);
				p.sendMessage("§7Münzen §8» §e" + MYSQL_STATSSQL.getMünzen(p.getUniqueId()));
				p.sendMessage("§7Ranking §8» §e" + MYSQL_STATSSQL.ranking(p.getUniqueId()));
				p.sendMessage("§6§m          §7§m          §8§m          §8< §e§lSTATS §8>§8§m          §7§m          §6§m          ");
			}
			if(args.length == 1) {
				// Bukkit resolves a name to an OfflinePlayer even if that player never joined, so
				// existence is decided by the database lookup below.
				OfflinePlayer p2 = Bukkit.getOfflinePlayer(args[0]);
				if(MYSQL_STATSSQL.playerExists(p2.getUniqueId()) == true) {
					double kd;
					p.sendMessage("§6§m          §7§m          §8§m          §8< §e§lSTATS §8>§8§m          §7§m          §6§m          ");
					p.sendMessage("§7Name §8» §e" + p2.getName());
					p.sendMessage("§7Kills §8» §e" + MYSQL_STATSSQL.getKills(p2.getUniqueId()));
					p.sendMessage("§7Tode §8» §e" + MYSQL_STATSSQL.getDeaths(p2.getUniqueId()));
					// Same ratio rule as for the sender: use the kill count when deaths are zero,
					// otherwise round the ratio to two decimals.
					if(MYSQL_STATSSQL.getDeaths(p2.getUniqueId()) == 0) {
						kd = MYSQL_STATSSQL.getKills(p2.getUniqueId());
					} else {
						double d = MYSQL_STATSSQL.getDeaths(p2.getUniqueId());
						double k = MYSQL_STATSSQL.getKills(p2.getUniqueId());
						kd = k / d;
						kd = kd * 100.0d;
						kd = Math.round(kd) / 100.0d;
					}
					p.sendMessage("§7KDr §8» §e" + kd);
					p.sendMessage("§7Münzen §8» §e" + MYSQL_STATSSQL.getMünzen(p2.getUniqueId()));
					p.sendMessage("§7Ranking §8» §e" + MYSQL_STATSSQL.ranking(p2.getUniqueId()));
					p.sendMessage("§6§m          §7§m          §8§m          §8< §e§lSTATS §8>§8§m          §7§m          §6§m          ");
				} else {
					// Fallback block for a name with no database row: all values 0 and ranking -1.
					p.sendMessage("§6§m          §7§m          §8§m          §8< §e§lSTATS §8>§8§m          §7§m          §6§m          ");
					p.sendMessage("§7Name §8» §e" + p2.getName());
					p.sendMessage("§7Kills §8» §e" + 0);
					p.sendMessage("§7Tode §8» §e" + 0);
					p.sendMessage("§7KDr §8» §e" + 0);
					p.sendMessage("§7Münzen §8» §e" + 0);
					p.sendMessage("§7Ranking §8» §e" +-1);
					p.sendMessage("§6§m          §7§m          §8§m          §8< §e§lSTATS §8>§8§m          §7§m          §6§m          ");
				}
			}
			
		} else {
			cs.sendMessage("Nein!");
		}
		return true;
	}
	
}
