/*
 * Tells any player their current ping in milliseconds, with no permission check; the console is
 * refused.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class CMD_PING implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			// The value is read from the NMS player behind CraftPlayer, which ties this class to
			// the v1_8_R3 server.
			int ping = ((CraftPlayer) p).getHandle().ping;
			p.sendMessage(MAIN_MAIN.pr + "Dein Ping beträgt §e" + ping + "ms§7!");
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
		} else {
			cs.sendMessage("Nein!");
		}
		return true;
	}
}
