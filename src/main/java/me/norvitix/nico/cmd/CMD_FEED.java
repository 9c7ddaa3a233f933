/*
 * Fills the hunger bar of a player holding mage.elite and answers with a message and a level-up
 * sound; without the permission the player gets the refusal and an anvil sound.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_FEED implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(p.hasPermission("mage.elite")) {
				// 20 is a full food bar; health is not touched here, unlike /heal.
				p.setFoodLevel(20);
				p.sendMessage(MAIN_MAIN.pr + "Du wurdest §egesättigt§7!");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
			} else {
				p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!");
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			}
		} else {
			cs.sendMessage("Nein!");
		}
		return true;
	}
}
