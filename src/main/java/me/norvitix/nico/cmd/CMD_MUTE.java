/*
 * Mutes an online player for one of three fixed reasons chosen by number and announces the mute in
 * a framed block to every online player, target included. The sender needs mage.tsup and exactly
 * two arguments. Checks then run in order: the target is online, is not the sender, lacks
 * mage.team and is not already muted, with each failure answered by its own message and sound. The
 * mute is stored through MAIN_MUTEMANAGER.mute with the target's UUID, the sender's name, the
 * reason text and a duration value.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.main.MAIN_MAIN;
import me.norvitix.nico.main.MAIN_MUTEMANAGER;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_MUTE
  implements CommandExecutor
{

  public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args){
	  
if(cs instanceof Player) {
    	
    	Player p = (Player) cs;
    	
    	if(p.hasPermission("mage.tsup")) {
    		
    		if(args.length == 2) {
    			
    			Player p2 = Bukkit.getPlayer(args[0]);
    			
    			if(p2 != null) {
    				
    				if(p2 != p) {
    					
    					// Players with mage.team are shielded from this command whatever the
    					// sender's rank.
    					if(!p2.hasPermission("mage.team")) {
    						
    						// An existing mute is never replaced here; the sender is told the
    						// player already has one.
    						if(!(MAIN_MUTEMANAGER.isMuted(p2.getUniqueId()))) {
    							
    							// Reasons 1 and 2 pass a duration of 10*60 = 600 to the manager,
    							// while reason 3 passes -1; how that value is treated lies in the
    							// manager.
    							if(args[1].equalsIgnoreCase("1")) {
    								
    								MAIN_MUTEMANAGER.mute(p2.getUniqueId(), p.getName(), "Spaming/Caps", 10*60);
    							   
    								for(Player all : Bukkit.getOnlinePlayers()) {
    									
    									all.sendMessage("§6§m          §7§m          §8§m          §8< §e§lMUTE §8>§8§m          §7§m          §6§m          ");
    									all.sendMessage("§7§oSpieler §8§o» §e§o" + p2.getName());
    									all.sendMessage("§7§oVon §8§o» §e§o" + p.getName());
    									all.sendMessage("§7§oGrund §8§o» §e§oSpaming/Caps");
    									all.sendMessage("§6§m          §7§m          §8§m          §8< §e§lMUTE §8>§8§m          §7§m          §6§m          ");
    								}
    								
    						    }else if(args[1].equalsIgnoreCase("2")) {
    						    	
    						    	MAIN_MUTEMANAGER.mute(p2.getUniqueId(), p.getName(), "Beleidigung/Provokation", 10*60);
    								
    						    	for(Player all : Bukkit.getOnlinePlayers()) {
    									
    								all.sendMessage("§6§m          §7§m          §8§m          §8< §e§lMUTE §8>§8§m          §7§m          §6§m          ");
    								all.sendMessage("§7§oSpieler §8§o» §e§o" + p2.getName());
    								all.sendMessage("§7§oVon §8§o» §e§o" + p.getName());
    								all.sendMessage("§7§oGrund §8§o» §e§oBeleidigung/Provokation");
    								all.sendMessage("§6§m          §7§m          §8§m          §8< §e§lMUTE §8>§8§m          §7§m          §6§m          ");
    								}
    								
    							}else if(args[1].equalsIgnoreCase("3")) {
    								
    								// The reason string passed to mute and the one in the
    								// broadcast are separate literals, so both must be changed
    								// together. This broadcast alone adds blank lines around the
    								// details.
    								MAIN_MUTEMANAGER.mute(p2.getUniqueId(), p.getName(), "Server-Werbung", -1);
    								
    								for(Player all : Bukkit.getOnlinePlayers()) {
    									
    								all.sendMessage("§6§m          §7§m          §8§m          §8< §e§lMUTE §8>§8§m          §7§m          §6§m          ");
    								all.sendMessage("");
    								all.sendMessage("§7§oSpieler §8§o» §e§o" + p2.getName());
    								all.sendMessage("§7§oVon §8§o» §e§o" + p.getName());
    								all.sendMessage("§7§oGrund §8§o» §e§oServer-Werbung");
    								all.sendMessage("");
    								all.sendMessage("§6§m          §7§m          §8§m          §8< §e§lMUTE §8>§8§m          §7§m          §6§m          ");
    								
    								}
    							}else 
    								if(!(args[1].equalsIgnoreCase("1")) || !(args[1].equalsIgnoreCase("2")) || !(args[1].equalsIgnoreCase("3"))) {
    								
    							    	p.sendMessage(MAIN_MAIN.pr + "§cNutze: /mute <Spieler> 1/2/3");
    							    	p.sendMessage(MAIN_MAIN.pr + "§c1. §7Spaming/Caps, §c2. §7Beleidigung/Provokation, §c3. §7Server-Werbung");
    							        p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
    							    }
    						
    						}else {
    							
    						    	p.sendMessage(MAIN_MAIN.pr + "§cDieser Spieler hat bereits einen mute!");
    						        p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
    						    }
    						
    					}else {
    						
    					    	p.sendMessage(MAIN_MAIN.pr + "§cDu kannst diesen Spieler nicht muten!");
    					        p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
    					    }
    					
    				}else {
    					
				    	p.sendMessage(MAIN_MAIN.pr + "§cDu kannst das nicht an dir selber ausführen!");
				        p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				    }
    				
    			}else {
    				
    		    	p.sendMessage(MAIN_MAIN.pr + "§cDieser Spieler ist nicht online!");
    		        p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
    		    }
    			
    		}else if(args.length < 2 || args.length > 2) {
    			
    	    	p.sendMessage(MAIN_MAIN.pr + "§cNutze: /mute <Spieler> 1/2/3");
    	    	p.sendMessage(MAIN_MAIN.pr + "§c1. §7Spaming/Caps, §c2. §7Beleidigung/Provokation, §c3. §7Server-Werbung");
    	        p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
    	    }
    		
    	}else {
    		
	    	p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!");
	        p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
	    }
    	
    }else {
    	cs.sendMessage("Nein!");
    }

	return true;
  }
}
