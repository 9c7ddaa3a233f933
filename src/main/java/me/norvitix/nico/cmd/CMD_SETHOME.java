/*
 * Saves the player's current location as home 1 to 5 through UTIL_HOME, keyed by the home number
 * and the player's UUID string. Home 1 is open to every player. Homes 2, 3, 4 and 5 need
 * mage.titan, mage.elite, mage.ultra and mage.magic respectively. An existing home is never
 * overwritten: HomeExists is checked first, and if the home exists the player is told so. Any call
 * without exactly one argument from 1 to 5 gets the usage line.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;
import me.norvitix.nico.util.UTIL_HOME;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_SETHOME implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if(cs instanceof Player) {
			
			Player p = (Player) cs;
			
			if(args.length == 1) {
				
				String home = args[0];
				
				// The five blocks differ only in the home number and the permission, so a change
				// to the messages or sounds must be made in each one. With digit strings,
				// equalsIgnoreCase behaves like equals.
				if(home.equalsIgnoreCase("1")) {
					
					if(!UTIL_HOME.HomeExists(home, p.getUniqueId().toString())) {
						UTIL_HOME.setHome(home, p.getLocation(), p.getUniqueId().toString());
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
						p.sendMessage(MAIN_MAIN.pr + "§aDein §eHome " + home + " §awurde erfolgreich gesetzt!");
					
					} else {
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						p.sendMessage(MAIN_MAIN.pr + "§cDein §eHome " + home + " §cexistiert bereits!");
					}
				} if(home.equalsIgnoreCase("2")) {
					
					// The permission is checked before existence, so a player without the rank is
					// refused even if a home 2 is already stored for them.
					if(p.hasPermission("mage.titan")) {
						
						if(!UTIL_HOME.HomeExists(home, p.getUniqueId().toString())) {
							UTIL_HOME.setHome(home, p.getLocation(), p.getUniqueId().toString());
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
							p.sendMessage(MAIN_MAIN.pr + "§aDein §eHome " + home + " §awurde erfolgreich gesetzt!");
						
						} else {
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
							p.sendMessage(MAIN_MAIN.pr + "§cDein §eHome " + home + " §cexistiert bereits!");
						}
					} else {
						p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!"); p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					}
				} if(home.equalsIgnoreCase("3")) {
					
					if(p.hasPermission("mage.elite")) {
						
						if(!UTIL_HOME.HomeExists(home, p.getUniqueId().toString())) {
							UTIL_HOME.setHome(home, p.getLocation(), p.getUniqueId().toString());
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
							p.sendMessage(MAIN_MAIN.pr + "§aDein §eHome " + home + " §awurde erfolgreich gesetzt!");
						
						} else {
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
							p.sendMessage(MAIN_MAIN.pr + "§cDein §eHome " + home + " §cexistiert bereits!");
						}
					} else {
						p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!"); p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					}
				} if(home.equalsIgnoreCase("4")) {
					
					if(p.hasPermission("mage.ultra")) {
						
						if(!UTIL_HOME.HomeExists(home, p.getUniqueId().toString())) {
							UTIL_HOME.setHome(home, p.getLocation(), p.getUniqueId().toString());
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
							p.sendMessage(MAIN_MAIN.pr + "§aDein §eHome " + home + " §awurde erfolgreich gesetzt!");
						
						} else {
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
							p.sendMessage(MAIN_MAIN.pr + "§cDein §eHome " + home + " §cexistiert bereits!");
						}
					} else {
						p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!"); p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					}
				} if(home.equalsIgnoreCase("5")) {
					
					if(p.hasPermission("mage.magic")) {
						
						if(!UTIL_HOME.HomeExists(home, p.getUniqueId().toString())) {
							UTIL_HOME.setHome(home, p.getLocation(), p.getUniqueId().toString());
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
							p.sendMessage(MAIN_MAIN.pr + "§aDein §eHome " + home + " §awurde erfolgreich gesetzt!");
						
						} else {
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
							p.sendMessage(MAIN_MAIN.pr + "§cDein §eHome " + home + " §cexistiert bereits!");
						}
					} else {
						p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!"); p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					}
				} 
			} if(args.length != 1 || !args[0].matches("[1-5]")) {
				p.sendMessage(MAIN_MAIN.pr + "§cNutze: /sethome 1/2/3/4/5");
			} 
		} else {
			cs.sendMessage("Nein!");
		} return true;
	}
}
