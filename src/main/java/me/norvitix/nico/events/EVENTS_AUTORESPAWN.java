/*
 * Respawns each player who dies, so he does not have to click Respawn on the death screen.
 */
package me.norvitix.nico.events;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class EVENTS_AUTORESPAWN implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		final Player p = e.getEntity();
		// Scheduled one tick (1L) later, after the death event has run.
		new BukkitRunnable() {
			@Override
			public void run() {
				p.spigot().respawn();
			}
		}.runTaskLater(MAIN_MAIN.plugin, 1L);
	}
}
