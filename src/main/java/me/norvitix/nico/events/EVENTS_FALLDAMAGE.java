/*
 * Resets each moving player's fall distance to -100 on every move event, so it cannot build up
 * during a fall.
 */
package me.norvitix.nico.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class EVENTS_FALLDAMAGE implements Listener {

	@EventHandler
	public void onFall(PlayerMoveEvent e) {
		e.getPlayer().setFallDistance(-100);
	}
}
