/*
 * Shows the player who runs it a framed chat notice about applying for the Supporter role, with
 * the 350-word minimum, the 3-4 day reply time and the e-mail address to write to, then plays a
 * level-up sound. Non-players are refused.
 */
package me.norvitix.nico.cmd;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_BEWERBEN implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player) cs;
			p.sendMessage("§6§m          §7§m          §8§m          §8< §e§lBEWERBEN §8>§8§m          §7§m          §6§m          ");
			p.sendMessage("");
			// The sender's own name is put into the greeting.
			p.sendMessage("§7Du möchtest dich als §eSupporter §7bewerben? §e" + p.getName() + "§7?");
			p.sendMessage("§7Dann schreibe uns per E-Mail eine Bewerbung, die mind. 350 Wörter enthalten muss. ");
			p.sendMessage("§7Du bekommst innerhalb §e3-4 Tagen §7eine Rückmeldung von uns.");
			p.sendMessage("");
			p.sendMessage("§7E-Mail: §ebewerbung@team.example");
			p.sendMessage("");
			p.sendMessage("§6§m          §7§m          §8§m          §8< §e§lBEWERBEN §8>§8§m          §7§m          §6§m          ");
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
		} else{
			cs.sendMessage("Nein!");
		}
		return true;
	}
	
}
