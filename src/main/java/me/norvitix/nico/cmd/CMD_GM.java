/*
 * Handles /gm for players. One argument switches the sender's own game mode and needs mage.srmod;
 * two arguments switch another online player's mode and need mage.dev. The argument "0" to "3"
 * maps to survival, creative, adventure and spectator. Success sends a prefixed chat line and a
 * level-up sound, while refusals and bad input send an anvil sound.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_GM implements CommandExecutor{
	@SuppressWarnings("unused")
	public boolean onCommand(CommandSender cs, Command cmd, String label,String[] args) {
		if(cs instanceof Player) {
			Player p = (Player)cs;
			// Exactly one argument targets the sender. Zero arguments fall to the usage branch
			// below, and two arguments skip this block and go to the second chain.
			if(args.length == 1) {
				if(p.hasPermission("mage.srmod")) {
				// Modes are chosen by exact string match, so "01" or " 1" match none of them and
				// end in the usage message.
				if(args[0].equals("0")) {
					p.sendMessage(MAIN_MAIN.pr +"Du bist nun im Modus: §eSURVIVAL");
					p.setGameMode(GameMode.SURVIVAL);
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
				}else
					if(args[0].equals("1")) {
						p.sendMessage(MAIN_MAIN.pr +"Du bist nun im Modus: §eKREATIV");
						p.setGameMode(GameMode.CREATIVE);
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
					}else
						if(args[0].equals("2")) {
							p.sendMessage(MAIN_MAIN.pr +"Du bist nun im Modus: §eADVENTURE");
							p.setGameMode(GameMode.ADVENTURE);
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
						}else
							if(args[0].equals("3")) {
								p.sendMessage(MAIN_MAIN.pr +"Du bist nun im Modus: §eSPECTATOR");
								p.setGameMode(GameMode.SPECTATOR);
								p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
				}else
				if(!(args[0].equalsIgnoreCase("1")) || !(args[0].equalsIgnoreCase("2")) || (!(args[0].equalsIgnoreCase("3")))  || !(args[0].equalsIgnoreCase("0")))  {
					p.sendMessage(MAIN_MAIN.pr +"§cNutze: /gm 1/2/3/0");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				}
			}else {
				p.sendMessage(MAIN_MAIN.pr +"§cDas hättest du wohl gerne!");
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			}
			}else
				if(args.length < 1) {
					p.sendMessage(MAIN_MAIN.pr +"§cNutze: /gm 1/2/3/0");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				}
			
			// Sits after the one-argument chain rather than in its else; this works because the
			// two length checks exclude each other. The first argument picks the mode and the
			// second names the target player.
			if(args.length == 2) {
				if(p.hasPermission("mage.dev")) {
				// Bukkit returns null when no online player matches the name, which leads to the
				// not-online message.
				Player p2 = p.getServer().getPlayer(args[1]);
				if(p2 != null) {
					// Compares object references, so naming yourself is refused and the
					// one-argument form must be used instead.
					if(p2 != p) {
						if(args[0].equals("0")) {
							p2.setGameMode(GameMode.SURVIVAL);
							p2.sendMessage(MAIN_MAIN.pr +"Du bist nun im Modus: §eSURVIVAL");
							p.sendMessage(MAIN_MAIN.pr +"§e" +p2.getName() +" §7ist nun im Modus: §eSURVIVAL");
							p2.playSound(p2.getLocation(), Sound.LEVEL_UP, 5, 5);
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
						}else
						if(args[0].equals("1")) {
							p2.setGameMode(GameMode.CREATIVE);
							p2.sendMessage(MAIN_MAIN.pr +"Du bist nun im Modus: §eKREATIV");
							p.sendMessage(MAIN_MAIN.pr +"§e" +p2.getName() +" §7ist nun im Modus: §eKREATIV");
							p2.playSound(p2.getLocation(), Sound.LEVEL_UP, 5, 5);
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
							}else
						if(args[0].equals("2")) {
							p2.setGameMode(GameMode.ADVENTURE);
							p2.sendMessage(MAIN_MAIN.pr +"Du bist nun im Modus: §eADVENTURE");
							p.sendMessage(MAIN_MAIN.pr +"§e" +p2.getName() +" §7ist nun im Modus: §eADVENTURE");
							p2.playSound(p2.getLocation(), Sound.LEVEL_UP, 5, 5);
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
							}else
						if(args[0].equals("3")) {
							p2.setGameMode(GameMode.SPECTATOR);
							p2.sendMessage(MAIN_MAIN.pr +"Du bist nun im Modus: §eSPECTATOR");
							p.sendMessage(MAIN_MAIN.pr +"§e" +p2.getName() +" §7ist nun im Modus: §eSPECTATOR");
							p2.playSound(p2.getLocation(), Sound.LEVEL_UP, 5, 5);
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
				}else
				if(!(args[0].equalsIgnoreCase("1")) || !(args[0].equalsIgnoreCase("2")) || (!(args[0].equalsIgnoreCase("3")))  || !(args[0].equalsIgnoreCase("0")))  {
					p.sendMessage(MAIN_MAIN.pr +"§cNutze: /gm 1/2/3/0");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				}
					}else {
						p.sendMessage(MAIN_MAIN.pr +"§cDu kannst das nicht an dir selber ausführen!");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					}
				}else {
					p.sendMessage(MAIN_MAIN.pr +"§cDieser Spieler ist nicht online!");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				}
			}else {
				p.sendMessage(MAIN_MAIN.pr +"§cDas hättest du wohl gerne!");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			}
		}else
			if(args.length > 2) {
				p.sendMessage(MAIN_MAIN.pr +"§cNutze: /gm 1/2/3/0");
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			}
		}else
			cs.sendMessage("Nein!");
		return true;
	}

}
