/*
 * Cleans up vanish state and chooses the quit message when a player leaves.
 */
package me.norvitix.nico.events;

import me.norvitix.nico.cmd.CMD_VANISH;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.potion.PotionEffectType;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class EVENTS_QUIT implements Listener{
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		PermissionManager pex = PermissionsEx.getPermissionManager();
		// Dropping the player from the spectator list and showing them to everyone again keeps the
		// vanish state from outliving the session.
		if(CMD_VANISH.spectator.contains(p)){
			CMD_VANISH.spectator.remove(p);
			p.removePotionEffect(PotionEffectType.INVISIBILITY);
			for(Player all : Bukkit.getOnlinePlayers()){
				all.showPlayer(p);
			}
		}
		// Only members of the Owner, Admin or Dev groups get a quit announcement and a sound for
		// all online players; everyone else leaves silently.
		if(pex.getUser(p).inGroup("Owner") || pex.getUser(p).inGroup("Admin") || pex.getUser(p).inGroup("Dev")){
			e.setQuitMessage("§c§l- §8» §e" + p.getName() + " §7ist nun §coffline!");
			for(Player all : Bukkit.getOnlinePlayers()){
				all.playSound(all.getLocation(), Sound.LEVEL_UP, 5, 5);
			}
		}else{
			e.setQuitMessage(null);
		}
	}

}
