/*
 * Refuses logins for players with an active ban and, while maintenance whitelisting is on, for
 * anyone who is not whitelisted by name.
 */
package me.norvitix.nico.events;

import me.norvitix.nico.API.API_WHITELIST;
import me.norvitix.nico.main.MAIN_BANMANAGER;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class EVENTS_LOGIN implements Listener{
	
	@EventHandler
	public void onLogin(PlayerLoginEvent e){
		Player p = e.getPlayer();
		
		if(MAIN_BANMANAGER.isBanned(p.getUniqueId())){
			long cur = System.currentTimeMillis();
			long end = MAIN_BANMANAGER.getEnd(p.getUniqueId());
			// An end of -1 is a permanent ban; otherwise the ban holds until the stored
			// millisecond timestamp passes, and an expired ban lets the login through without
			// being removed here.
			if(end == -1 || cur < end){
				e.disallow(PlayerLoginEvent.Result.KICK_BANNED, "§6§m          §7§m          §8§m          §8< §e§lGAMEHOST §8>§8§m          §7§m          §6§m          " + "\n" +
						"\n" + "§7Du wurdest vom Server gebannt!" + "\n" + "§7Grund §8» §e§o" + MAIN_BANMANAGER.getReason(p.getUniqueId()) + "\n" + "§7Dauer §8» §e§o" + 
						MAIN_BANMANAGER.getRemainingTime(p.getUniqueId()) + "\n" + 
						"§7Du kannst einen Entbannungsantrag im Teamspeak stellen!" + "\n" + 
						"TS³: §eGameHost.example" + "\n" +
						"\n" + "§6§m          §7§m          §8§m          §8< §e§lGAMEHOST §8>§8§m          §7§m          §6§m          ");
			}
		}
		// Runs after the ban check, so when both apply the maintenance message replaces the ban
		// message; both use the KICK_BANNED result.
		if(API_WHITELIST.isServerWhitelist()){
			// The whitelist lookup uses the player name, not the UUID.
			if(!API_WHITELIST.isWhitelist(p.getName())){
				e.disallow(PlayerLoginEvent.Result.KICK_BANNED, "§6§m          §7§m          §8§m          §8< §e§lGAMEHOST §8>§8§m          §7§m          §6§m          " + "\n" + 
						"\n" + "§7Wir sind momentan im §c§lWartungsmodus!" + "\n" + 
						"§7Wir sind bald wieder für euch da!" + "\n" + 
						"TS³: §eGameHost.example" + "\n" + 
						"\n" + "§6§m          §7§m          §8§m          §8< §e§lGAMEHOST §8>§8§m          §7§m          §6§m          ");
			}
		}
	}

}
