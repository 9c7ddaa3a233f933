/*
 * Lets a mage.dev holder place a shop marker: an iron golem spawned at their feet, with its held
 * item cleared, a visible custom name and API_NOAI.setNoAI applied. Arguments are ignored, and
 * each call spawns another golem.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.API.API_NOAI;
import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Player;

public class CMD_SETSHOP implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if(cs instanceof Player) {
			
			Player p = (Player) cs;
			
			if(p.hasPermission("mage.dev")) {
				// The cast holds because spawnEntity is asked for an IRON_GOLEM.
				IronGolem golem = (IronGolem) p.getWorld().spawnEntity(p.getLocation(), EntityType.IRON_GOLEM);
				golem.getEquipment().setItemInHand(null);
				golem.setCustomName("§8> §6Shop §7§oBETA §8<"); golem.setCustomNameVisible(true);
				API_NOAI.setNoAI(golem);
				p.sendMessage(MAIN_MAIN.pr + "§aDer Shop wurde erfolgreich gesetzt!"); p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
			} else {
				p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!"); p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			}
		} else {
			cs.sendMessage("Nein!");
		} return true;
	}
}
