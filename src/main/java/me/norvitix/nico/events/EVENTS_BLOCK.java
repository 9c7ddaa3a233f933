/*
 * Checks commands before they run and, for players without "mage.dev", cancels a fixed set of them
 * (plugin list, help, /me and private messages) with a denial message and an anvil sound.
 */
package me.norvitix.nico.events;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class EVENTS_BLOCK implements Listener {

	@EventHandler
    public void onPlayerCommandPreprocess(final PlayerCommandPreprocessEvent cm) {
        // Lowercasing first makes the match case-insensitive, so "/PL" becomes "/pl" and is
        // blocked.
        final String cmd = cm.getMessage().toLowerCase();
        Player p = cm.getPlayer();
        // The pattern must match the whole message: the command word, then either nothing or a
        // space and arguments. "/plugins" and "/w name hi" match, but "/warp" does not.
        if (cmd.matches("/(pl|\\?|plugins|me|tell|help|w|whisper)( .*)?"))
        		{
        	if (p.hasPermission("mage.dev")) {
        		// Setting false also clears a cancel made by a listener that ran earlier.
        		cm.setCancelled(false);
	        } else {
		        cm.setCancelled(true);
		        p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!");
		        p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5.0F, 5.0F);
		        return;
        	}
        }
	}			
}
