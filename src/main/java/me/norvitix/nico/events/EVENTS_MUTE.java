package me.norvitix.nico.events;

import me.norvitix.nico.main.MAIN_MUTEMANAGER;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Nothing is cancelled here. Expired mutes are only cleared so that later listeners see the
 * current state.
 */
public class EVENTS_MUTE implements Listener{

	// before EVENTS_CHAT and CMD_MSG ask whether the player is muted
	@EventHandler(priority = EventPriority.LOW)
	public void onChat(PlayerChatEvent e){
		checkMute(e.getPlayer());
	}

	/**
	 * LOWEST runs before every other command listener, so an expired mute is already gone when
	 * they check it.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onCommand(PlayerCommandPreprocessEvent e){
		checkMute(e.getPlayer());
	}

	// lifts a timed mute whose end has passed; a permanent one (ENDE -1) stays
	private void checkMute(Player p){
		if(MAIN_MUTEMANAGER.isMuted(p.getUniqueId())){
			long end = MAIN_MUTEMANAGER.getEnd(p.getUniqueId());
			if(end != -1 && end <= System.currentTimeMillis()){
				MAIN_MUTEMANAGER.unmute(p.getUniqueId());
			}
		}
	}
}
