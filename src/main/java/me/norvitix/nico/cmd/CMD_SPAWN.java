/*
 * Runs a five-second delayed teleport to the spawn location returned by CMD_SETSPAWN.getSpawn().
 * The command records the player in two static maps keyed by player name. It then starts a
 * repeating scheduler task that counts down with subtitles and sounds and teleports the player on
 * the last tick. Both event handlers cancel a running countdown, one when the player moves to
 * another block and one when the player takes damage. Every path that ends a countdown removes the
 * player's entries from both maps, so the player can start a new one later.
 */
package me.norvitix.nico.cmd;

import java.util.HashMap;

import me.norvitix.nico.API.API_TITLE;
import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.scheduler.BukkitScheduler;

public class CMD_SPAWN implements CommandExecutor, Listener {
	
	/**
	 * A player name is present here only while that player's countdown runs, which is how a second
	 * /spawn call is refused.
	 */
	public static HashMap<String, Location> ploc = new HashMap<>();
	/**
	 * Holds the scheduler task id for each player, so the task itself and both listeners can
	 * cancel the right countdown.
	 */
	public static HashMap<String, Integer> tasks = new HashMap<>();
	
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			final Player p = (Player) cs;
			if(ploc.containsKey(p.getName())) {
				p.sendMessage(MAIN_MAIN.pr + "§cDu wirst bereits teleportiert!");
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			} else {
				// The entry is added before scheduling, so the check above refuses a repeated
				// command even before the first tick.
				ploc.put(p.getName(), p.getLocation());
				p.sendMessage(MAIN_MAIN.pr + "Du wirst in §e5 Sekunden §7teleportiert!");
				API_TITLE.subtitle(p, "§c5", 1, 20, 1);
				p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
				// The task first runs after 20 ticks and then every 20 ticks. The counter starts
				// at 5 and is decremented before any check, so the first run shows 4 and the fifth
				// run (c == 0) teleports; the "5" was already shown above.
				int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(MAIN_MAIN.plugin, new Runnable() {
					int c = 5;
					@Override
					public void run() {
						c = c - 1;
						if(c == 4) {
							API_TITLE.subtitle(p, "§c4", 1, 20, 1);
							p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
						}if(c == 3) {
							API_TITLE.subtitle(p, "§c3", 1, 20, 1);
							p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
						}if(c == 2) {
							API_TITLE.subtitle(p, "§c2", 1, 20, 1);
							p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
						}if(c == 1) {
							API_TITLE.subtitle(p, "§c1", 1, 20, 1);
							p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
						}
						if(c == 0) {
							// Flight is removed only from players who have flight enabled and lack
							// "mage.mod".
							if(p.getAllowFlight()) {
								if(!p.hasPermission("mage.mod")) {
									p.setAllowFlight(false);
									p.setFlying(false);
								}
							}
							p.teleport(CMD_SETSPAWN.getSpawn());
							p.sendMessage(MAIN_MAIN.pr + "§aDu wurdest zum §eSpawn §ateleportiert!");
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 5, 5);
							BukkitScheduler ti = Bukkit.getServer().getScheduler();
							// The task cancels itself through the id stored at the put below; that
							// put runs on the same thread long before the first run 20 ticks
							// later.
							ti.cancelTask(tasks.get(p.getName()));
							ploc.remove(p.getName());
							tasks.remove(p.getName());
						}
					}
		    		}, 20, 20); 
				tasks.put(p.getName(), task);
			} 
		} else {
			cs.sendMessage("Nein!");
		}
		return true;
	}
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Location f = e.getFrom();
		Location t = e.getTo();
		// Only a change of block counts as moving, so turning the head or shifting within a block
		// does not abort the teleport.
		if(f.getBlockX() != t.getBlockX() || f.getBlockY() != t.getBlockY() || f.getBlockZ() != t.getBlockZ()) {
			BukkitScheduler ti = Bukkit.getServer().getScheduler();
			Player p = e.getPlayer();
			if(tasks.containsKey(p.getName())) {
				// A countdown is aborted only if the scheduler still has its task queued; the
				// subtitle "§f" then overwrites the last number shown.
				if(ti.isQueued(tasks.get(p.getName()))) {
					if(tasks.containsKey(p.getName())) {
						ti.cancelTask(tasks.get(p.getName()));
						ploc.remove(p.getName());
						tasks.remove(p.getName());
						API_TITLE.subtitle(p, "§f", 1, 20, 1);
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 15, 5);
						p.sendMessage(MAIN_MAIN.pr + "§cTeleport-Vorgang abgebrochen!");
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onPlayerDamage(EntityDamageEvent e) {
		// Any damage to a player aborts the countdown, whatever caused it.
		if(e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			BukkitScheduler ti = Bukkit.getServer().getScheduler();
			if(tasks.containsKey(p.getName())) {
				if(ti.isQueued(tasks.get(p.getName()))) {
					if(tasks.containsKey(p.getName())) {
						ti.cancelTask(tasks.get(p.getName()));
						ploc.remove(p.getName());
						tasks.remove(p.getName());
						API_TITLE.subtitle(p, "§f", 1, 20, 1);
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 15, 5);
						p.sendMessage(MAIN_MAIN.pr + "§cTeleport-Vorgang abgebrochen!");
					}
				}
			}
			
		}
	}
	
}
