/*
 * Replaces normal chat with custom broadcast lines built from the sender's PermissionsEx group.
 * Muted players, as reported by MAIN_MUTEMANAGER, get a notice with the reason and remaining time,
 * and their message is dropped. When MAIN_MAIN.chat is true, every listed group broadcasts with
 * its own prefix and colour. When it is false, the staff groups and Builder still broadcast, while
 * YT, Magic, Ultra, Elite, Titan and Spieler only get a "chat disabled" notice. Groups are tested
 * in a fixed order, so a player in several listed groups is shown with the first one that matches.
 */
package me.norvitix.nico.events;

import me.norvitix.nico.main.MAIN_MAIN;
import me.norvitix.nico.main.MAIN_MUTEMANAGER;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class EVENTS_CHAT implements Listener {

    @EventHandler
    public void onChat(final PlayerChatEvent e) {
        final Player p = e.getPlayer();
        // pex.getUser(p) is looked up again for each inGroup test below.
        final PermissionManager pex = PermissionsEx.getPermissionManager();
	    String msg = e.getMessage();
	    // Every & becomes §, so "&cHi" shows in red. Only Owner, Admin, Dev and SrMod messages use
	    // this version.
	    msg = msg.replace('&', '§');
	    msg = msg.replace("<3", "§4❤");
	    // msg2 starts again from the raw text, so & stays as typed and only "<3" is turned into a
	    // dark red heart.
	    String msg2 = e.getMessage();
	    msg2 = msg2.replace("<3", "§4❤");
	    // The mute check runs before any group lookup, so a muted player never broadcasts, staff
	    // included.
	    if (MAIN_MUTEMANAGER.isMuted(p.getUniqueId())) {
        e.setCancelled(true);
        p.sendMessage("§6§m          §7§m          §8§m          §8< §e§lMUTE §8>§8§m          §7§m          §6§m          ");
        p.sendMessage("");
        p.sendMessage("§7Du wurdest vom Chat gebannt!");
        p.sendMessage("§7Grund §8§o» §e§o" + MAIN_MUTEMANAGER.getReason(p.getUniqueId()));
        p.sendMessage("§7Dauer §8§o» §e§o" + MAIN_MUTEMANAGER.getRemainingTime(p.getUniqueId()));
        p.sendMessage("");
        p.sendMessage("§6§m          §7§m          §8§m          §8< §e§lMUTE §8>§8§m          §7§m          §6§m          ");
        return;
		}
		if (MAIN_MAIN.chat) {
			// Each matching branch cancels the event, so only the custom broadcast appears and the
			// default chat line does not.
			if (pex.getUser(p).inGroup("Owner")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§4Owner §7❘ §4" + p.getName() + " §8» §e" + msg);
			} else if (pex.getUser(p).inGroup("Admin")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§4Admin §7❘ §4" + p.getName() + " §8» §e" + msg);
			} else if (pex.getUser(p).inGroup("Dev")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§bDev §7❘ §b" + p.getName() + " §8» §e" + msg);
			} else if (pex.getUser(p).inGroup("SrMod")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§cSrMod §7❘ §c" + p.getName() + " §8» §e" + msg);
			} else if (pex.getUser(p).inGroup("Mod")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§cMod §7❘ §c" + p.getName() + " §8» §e" + msg2);
			} else if (pex.getUser(p).inGroup("Sup")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§9Sup §7❘ §9" + p.getName() + " §8» §e" + msg2);
			} else if (pex.getUser(p).inGroup("TSup")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§1Test-Sup §7❘ §1" + p.getName() + " §8» §e" + msg2);
			} else if (pex.getUser(p).inGroup("Builder")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§eBuilder §7❘ §e" + p.getName() + " §8» §e" + msg2);
			} else if (pex.getUser(p).inGroup("YT")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§5YT §7❘ §5" + p.getName() + " §8» §e" + msg2);
			} else if (pex.getUser(p).inGroup("Magic")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§aMagic §7❘ §a" + p.getName() + " §8» §e" + msg2);
			} else if (pex.getUser(p).inGroup("Ultra")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§3Ultra §7❘ §3" + p.getName() + " §8» §e" + msg2);
			} else if (pex.getUser(p).inGroup("Elite")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§6Elite §7❘ §6" + p.getName() + " §8» §e" + msg2);
			} else if (pex.getUser(p).inGroup("Titan")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§dTitan §8❘ §d" + p.getName() + " §8» §e" + msg2);
			} else if (pex.getUser(p).inGroup("Spieler")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§7" + p.getName() + " §8» §e" + msg2);
			}
		} else {
			// With chat disabled, Owner through Builder still broadcast exactly as in the open
			// branch.
			if (pex.getUser(p).inGroup("Owner")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§4Owner §7❘ §4" + p.getName() + " §8» §e" + msg);
			} else if (pex.getUser(p).inGroup("Admin")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§4Admin §7❘ §4" + p.getName() + " §8» §e" + msg);
			} else if (pex.getUser(p).inGroup("Dev")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§bDev §7❘ §b" + p.getName() + " §8» §e" + msg);
			} else if (pex.getUser(p).inGroup("SrMod")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§cSrMod §7❘ §c" + p.getName() + " §8» §e" + msg);
			} else if (pex.getUser(p).inGroup("Mod")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§cMod §7❘ §c" + p.getName() + " §8» §e" + msg2);
			} else if (pex.getUser(p).inGroup("Sup")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§9Sup §7❘ §9" + p.getName() + " §8» §e" + msg2);
			} else if (pex.getUser(p).inGroup("TSup")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§1Test-Sup §7❘ §1" + p.getName() + " §8» §e" + msg2);
			} else if (pex.getUser(p).inGroup("Builder")) {
				e.setCancelled(true);
				Bukkit.broadcastMessage("§eBuilder §7❘ §e" + p.getName() + " §8» §e" + msg2);
			} else if (pex.getUser(p).inGroup("YT")) {
				// From YT down, the message is dropped and only the sender is told. Players in
				// none of these groups still chat normally, because nothing cancels their event.
				e.setCancelled(true);
				p.sendMessage(MAIN_MAIN.pr + "§cDer Chat ist deaktiviert, du kannst momentan §4nicht §cschreiben!");
			} else if (pex.getUser(p).inGroup("Magic")) {
				e.setCancelled(true);
				p.sendMessage(MAIN_MAIN.pr + "§cDer Chat ist deaktiviert, du kannst momentan §4nicht §cschreiben!");
			} else if (pex.getUser(p).inGroup("Ultra")) {
				e.setCancelled(true);
				p.sendMessage(MAIN_MAIN.pr + "§cDer Chat ist deaktiviert, du kannst momentan §4nicht §cschreiben!");
			} else if (pex.getUser(p).inGroup("Elite")) {
				e.setCancelled(true);
				p.sendMessage(MAIN_MAIN.pr + "§cDer Chat ist deaktiviert, du kannst momentan §4nicht §cschreiben!");
			} else if (pex.getUser(p).inGroup("Titan")) {
				e.setCancelled(true);
				p.sendMessage(MAIN_MAIN.pr + "§cDer Chat ist deaktiviert, du kannst momentan §4nicht §cschreiben!");
			} else if (pex.getUser(p).inGroup("Spieler")) {
				e.setCancelled(true);
				p.sendMessage(MAIN_MAIN.pr + "§cDer Chat ist deaktiviert, du kannst momentan §4nicht §cschreiben!");
			}
		}
	}
}
