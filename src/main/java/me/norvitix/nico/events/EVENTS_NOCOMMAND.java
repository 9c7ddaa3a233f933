/*
 * Cancels each player command whose first word has no help-map topic, and sends its own not-found
 * message with the anvil sound instead.
 */
package me.norvitix.nico.events;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class EVENTS_NOCOMMAND implements Listener {

	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onUnknownCommand(PlayerCommandPreprocessEvent e) {
		// The first word keeps its slash, as in /spawn from "/spawn home", which is the form help
		// topics are named by.
		String cmd = e.getMessage().split(" ")[0];
		if (Bukkit.getServer().getHelpMap().getHelpTopic(cmd) == null) {
			e.setCancelled(true);
			Player p = e.getPlayer();
			p.sendMessage(MAIN_MAIN.pr + "§cDer Befehl §e" + cmd + " §cexistiert nicht!");
			p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
		}
	}
}
