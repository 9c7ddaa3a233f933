/*
 * Kills any living player who moves below height 0.
 */
package me.norvitix.nico.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class EVENTS_VOID implements Listener
{
	
	@EventHandler
	@SuppressWarnings("deprecation")
	public void onMove(PlayerMoveEvent event)
	{
		Player p = event.getPlayer();
		if((event.getPlayer() instanceof Player) && (event.getPlayer() != null))
		{
			// The isDead check skips players who are already dead.
			if(!event.getPlayer().isDead() && event.getPlayer().getLocation().getY() < 0.0)
			p.setHealth(0);
		}
	}

}
