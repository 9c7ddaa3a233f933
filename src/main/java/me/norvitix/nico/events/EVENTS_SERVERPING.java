/*
 * Sets the server-list MOTD and player cap on every ping, reading the second MOTD line from
 * plugins/NorviTix/Motd.yml each time.
 */
package me.norvitix.nico.events;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class EVENTS_SERVERPING implements Listener{
	
	@EventHandler
	public void on(ServerListPingEvent e){
		File file = new File("plugins/NorviTix/Motd.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// When MOTD.Zeile2 is set, its & colour codes are turned into § codes; without it, a fixed
		// notice line is shown.
		if(!(cfg.getString("MOTD.Zeile2") == null)){
			e.setMotd("§6§lGAMEHOST.EXAMPLE §8» §7Dein §eSkyPvP §7Server §8× §a1.8.x" + "\n" +
					"§8» " + ChatColor.translateAlternateColorCodes('&', cfg.getString("MOTD.Zeile2")));
		}else{
			e.setMotd("§6§lGAMEHOST.EXAMPLE §8» §3Dein §eSkyPvP §3Server §8× §a1.8.x" + "\n" + "§8» §c§lKeine MOTD wurde gesetzt!");
		}
		// The listed maximum is always 1, whatever the real capacity.
		e.setMaxPlayers(1);	
	}

}
