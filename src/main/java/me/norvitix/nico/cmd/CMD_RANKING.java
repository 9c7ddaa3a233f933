/*
 * Shows a player the ten highest kill counts from the STATS table as numbered lines with names,
 * followed by the player's own place from MYSQL_STATSSQL.ranking. The command only checks that the
 * sender is a player before calling showRanking. That method is public and static, so it can be
 * called without an instance.
 */
package me.norvitix.nico.cmd;

import java.sql.ResultSet;
import java.util.UUID;

import me.norvitix.nico.mysql.MYSQL_MYSQL;
import me.norvitix.nico.mysql.MYSQL_STATSSQL;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_RANKING implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if(cs instanceof Player) {
			
			Player p = (Player) cs;
			showRanking(p); p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
		} else {
			cs.sendMessage("Nein!");
		} return true;
	}
	
	public static void showRanking(Player p) {
		
		// The counter is printed and then incremented for each row, so the rows read #1 upward in
		// the query's DESC order.
		int i = 1;
		
		try {
			ResultSet rs = MYSQL_MYSQL.getResult("SELECT UUID, KILLS FROM STATS ORDER BY KILLS DESC LIMIT 10;");
			p.sendMessage("§6§m          §7§m          §8§m          §8< §e§lRANKING §8>§8§m          §7§m          §6§m          ");
			
			while(rs.next()) {
				String n = Bukkit.getOfflinePlayer(UUID.fromString(rs.getString(1))).getName();
				int k = rs.getInt(2);
				p.sendMessage("§e#" + i++ + " " + "§c" + n + " " + "§7Kills: " + "§e" + k);
			} p.sendMessage("");
				  p.sendMessage("§7Dein Platz: §e#" + MYSQL_STATSSQL.ranking(p.getUniqueId()));
			p.sendMessage("§6§m          §7§m          §8§m          §8< §e§lRANKING §8>§8§m          §7§m          §6§m          ");
		rs.close();
		} catch (Exception err) {
			// Any failure, such as an unparsable UUID in a row, is only printed to the console.
			// The player keeps whatever lines were already sent.
			System.out.println("Fehler: " + err);
		}
	}
}
