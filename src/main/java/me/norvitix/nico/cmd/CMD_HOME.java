/*
 * Handles /home for players. The single argument 1 to 5 picks a saved home, which UTIL_HOME looks
 * up by home number and the player's UUID string. Home 1 needs no permission and teleports after a
 * five-second titled countdown. Homes 2 to 5 each need their own permission and teleport after
 * three seconds under nausea. CMD_SPAWN.ploc and CMD_SPAWN.tasks are keyed by player name: an
 * entry in ploc marks a pending teleport and blocks another, and tasks holds the scheduler id so
 * the running task can cancel itself and clear both entries.
 */
package me.norvitix.nico.cmd;

import me.norvitix.nico.API.API_TITLE;
import me.norvitix.nico.main.MAIN_MAIN;
import me.norvitix.nico.util.UTIL_HOME;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;

public class CMD_HOME implements CommandExecutor{
	@SuppressWarnings("unused")
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player)cs;
			if(args.length == 1) {
					String home = args[0];
					// The five home checks are separate ifs, not an else chain, but the argument
					// can equal only one digit, so at most one of them runs.
					if(home.equalsIgnoreCase("1")) {
						// Home 1 has no permission check, unlike homes 2 to 5.
						if(UTIL_HOME.HomeExists(home, p.getUniqueId().toString())) {
							// A name already in ploc means a teleport is pending; in this file the
							// stored location is only tested for presence.
							if(!CMD_SPAWN.ploc.containsKey(p.getName())) {
										CMD_SPAWN.ploc.put(p.getName(), p.getLocation());
										p.sendMessage(MAIN_MAIN.pr +"Du wirst in §e5 Sekunden §7teleportiert!");
										API_TITLE.subtitle(p, "§c5", 1, 20, 1);
										p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
										// The repeating task first runs after 20 ticks and then
										// every 20 ticks. At 20 ticks per second, c goes 4, 3, 2,
										// 1, 0 over five seconds, each step showing the matching
										// subtitle; the 5 was already shown above.
										int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(MAIN_MAIN.plugin, new Runnable() {
											int c = 5;				
											@Override
											public void run() {
												c = c-1;
												if(c == 4) {
													API_TITLE.subtitle(p, "§c4", 1, 20, 1);
													p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
												}
												if(c == 3) {
													API_TITLE.subtitle(p, "§c3", 1, 20, 1);
													p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
												}
												if(c == 2) {
													API_TITLE.subtitle(p, "§c2", 1, 20, 1);
													p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
												}
												if(c == 1) {
													API_TITLE.subtitle(p, "§c1", 1, 20, 1);
													p.playSound(p.getLocation(), Sound.NOTE_BASS, 5, 5);
												}
												if(c == 0) {
												// Players without mage.srmod lose flight before the
												// teleport so they do not arrive still flying;
												// mage.srmod holders keep it.
												if(p.getAllowFlight() && !(p.hasPermission("mage.srmod"))) {
													p.setAllowFlight(false);
													p.setFlying(false);
												}
												p.teleport(UTIL_HOME.getHome(home, p.getUniqueId().toString()));
												p.sendMessage(MAIN_MAIN.pr +"§aDu wurdest zum §eHome " +home +" §ateleportiert!");
												p.playSound(p.getLocation(), Sound.NOTE_PLING, 15, 5);
												BukkitScheduler ti = Bukkit.getServer().getScheduler();
												// The id read here was stored by tasks.put right
												// after scheduling. That put runs in this same
												// main-thread call, well before the first run 20
												// ticks later, so the entry exists when c reaches
												// zero.
												ti.cancelTask(CMD_SPAWN.tasks.get(p.getName()));
												// Clearing both entries is what lets the player
												// start another teleport.
												CMD_SPAWN.ploc.remove(p.getName());
												CMD_SPAWN.tasks.remove(p.getName());
									}
								}
							}, 20L, 20L);
							// Stored under the player's name so the task can find and cancel
							// itself.
							CMD_SPAWN.tasks.put(p.getName(), task);
									}else {
										p.sendMessage(MAIN_MAIN.pr +"§cDu wirst bereits teleportiert!");
										p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
									}
									
						}else {
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
							p.sendMessage(MAIN_MAIN.pr +"§cDein §eHome " +home +" §cexistiert nicht!");
						}
					}
					if(home.equalsIgnoreCase("2")) {
						// Homes 2 to 5 share one pattern and differ only in the permission tested:
						// mage.titan, mage.elite, mage.ultra and mage.magic.
						if(p.hasPermission("mage.titan")) {
							if(UTIL_HOME.HomeExists(home, p.getUniqueId().toString())) {
								if(!CMD_SPAWN.ploc.containsKey(p.getName())) {
									CMD_SPAWN.ploc.put(p.getName(), p.getLocation());
									p.sendMessage(MAIN_MAIN.pr +"Du wirst in §e3 Sekunden §7teleportiert!");
									// Nausea lasts 180 ticks, longer than the 60-tick delay, so
									// the task removes it explicitly once the teleport runs.
									p.addPotionEffect(new PotionEffect (PotionEffectType.CONFUSION, /* in Ticks */ 180, /* Stärke */10));
									int countdown = 3;

											// One-shot task delayed by countdown * 20, that is 3 *
											// 20 = 60 ticks. No title countdown is shown here,
											// only the chat line above.
											int t = Bukkit.getScheduler().scheduleSyncDelayedTask(MAIN_MAIN.plugin, new Runnable() {
											@Override
											public void run() {
												p.teleport(UTIL_HOME.getHome(home, p.getUniqueId().toString()));
												p.removePotionEffect(PotionEffectType.CONFUSION);
												p.sendMessage(MAIN_MAIN.pr +"§aDu wurdest zum §eHome " +home +" §ateleportiert!");
												p.playSound(p.getLocation(), Sound.NOTE_PLING, 15, 5);
												BukkitScheduler ti = Bukkit.getServer().getScheduler();
												// The id read here was stored by the put below,
												// which runs in this same call long before the 60
												// ticks pass. Removing both map entries afterwards
												// frees the player for a new teleport.
												ti.cancelTask(CMD_SPAWN.tasks.get(p.getName()));
												CMD_SPAWN.ploc.remove(p.getName());
												CMD_SPAWN.tasks.remove(p.getName());
											}
										}, countdown * 20);
									
									CMD_SPAWN.tasks.put(p.getName(), t);
								}else {
									p.sendMessage(MAIN_MAIN.pr +"§cDu wirst bereits teleportiert!");
									p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
								}
									}else {
										p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
										p.sendMessage(MAIN_MAIN.pr +"§cDein §eHome " +home +" §cexistiert nicht!");
									}
						}else {
							p.sendMessage(MAIN_MAIN.pr +"§cDas hättest du wohl gerne!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}
					}
					// Same flow as home 2, gated by mage.elite.
					if(home.equalsIgnoreCase("3")) {
						if(p.hasPermission("mage.elite")) {
							if(UTIL_HOME.HomeExists(home, p.getUniqueId().toString())) {
								if(!CMD_SPAWN.ploc.containsKey(p.getName())) {
									CMD_SPAWN.ploc.put(p.getName(), p.getLocation());
									p.sendMessage(MAIN_MAIN.pr +"Du wirst in §e3 Sekunden §7teleportiert!");
									p.addPotionEffect(new PotionEffect (PotionEffectType.CONFUSION, /* in Ticks */ 180, /* Stärke */10));
									int countdown = 3;

											int t = Bukkit.getScheduler().scheduleSyncDelayedTask(MAIN_MAIN.plugin, new Runnable() {
											@Override
											public void run() {
												p.teleport(UTIL_HOME.getHome(home, p.getUniqueId().toString()));
												p.removePotionEffect(PotionEffectType.CONFUSION);
												p.sendMessage(MAIN_MAIN.pr +"§aDu wurdest zum §eHome " +home +" §ateleportiert!");
												p.playSound(p.getLocation(), Sound.NOTE_PLING, 15, 5);
												BukkitScheduler ti = Bukkit.getServer().getScheduler();
												ti.cancelTask(CMD_SPAWN.tasks.get(p.getName()));
												CMD_SPAWN.ploc.remove(p.getName());
												CMD_SPAWN.tasks.remove(p.getName());
											}
										}, countdown * 20);
									
									CMD_SPAWN.tasks.put(p.getName(), t);
								}else {
									p.sendMessage(MAIN_MAIN.pr +"§cDu wirst bereits teleportiert!");
									p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
								}
									}else {
										p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
										p.sendMessage(MAIN_MAIN.pr +"§cDein §eHome " +home +" §cexistiert nicht!");
									}
						}else {
							p.sendMessage(MAIN_MAIN.pr +"§cDas hättest du wohl gerne!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}
					}
					// Same flow as home 2, gated by mage.ultra.
					if(home.equalsIgnoreCase("4")) {
						if(p.hasPermission("mage.ultra")) {
							if(UTIL_HOME.HomeExists(home, p.getUniqueId().toString())) {
								if(!CMD_SPAWN.ploc.containsKey(p.getName())) {
									CMD_SPAWN.ploc.put(p.getName(), p.getLocation());
									p.sendMessage(MAIN_MAIN.pr +"Du wirst in §e3 Sekunden §7teleportiert!");
									p.addPotionEffect(new PotionEffect (PotionEffectType.CONFUSION, /* in Ticks */ 180, /* Stärke */10));
									int countdown = 3;

											int t = Bukkit.getScheduler().scheduleSyncDelayedTask(MAIN_MAIN.plugin, new Runnable() {
											@Override
											public void run() {
												p.teleport(UTIL_HOME.getHome(home, p.getUniqueId().toString()));
												p.removePotionEffect(PotionEffectType.CONFUSION);
												p.sendMessage(MAIN_MAIN.pr +"§aDu wurdest zum §eHome " +home +" §ateleportiert!");
												p.playSound(p.getLocation(), Sound.NOTE_PLING, 15, 5);
												BukkitScheduler ti = Bukkit.getServer().getScheduler();
												ti.cancelTask(CMD_SPAWN.tasks.get(p.getName()));
												CMD_SPAWN.ploc.remove(p.getName());
												CMD_SPAWN.tasks.remove(p.getName());
											}
										}, countdown * 20);
									
									CMD_SPAWN.tasks.put(p.getName(), t);
								}else {
									p.sendMessage(MAIN_MAIN.pr +"§cDu wirst bereits teleportiert!");
									p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
								}
									}else {
										p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
										p.sendMessage(MAIN_MAIN.pr +"§cDein §eHome " +home +" §cexistiert nicht!");
									}
						}else {
							p.sendMessage(MAIN_MAIN.pr +"§cDas hättest du wohl gerne!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}
					}
					// Same flow as home 2, gated by mage.magic.
					if(home.equalsIgnoreCase("5")) {
						if(p.hasPermission("mage.magic")) {
							if(UTIL_HOME.HomeExists(home, p.getUniqueId().toString())) {
								if(!CMD_SPAWN.ploc.containsKey(p.getName())) {
									CMD_SPAWN.ploc.put(p.getName(), p.getLocation());
									p.sendMessage(MAIN_MAIN.pr +"Du wirst in §e3 Sekunden §7teleportiert!");
									p.addPotionEffect(new PotionEffect (PotionEffectType.CONFUSION, /* in Ticks */ 180, /* Stärke */10));
									int countdown = 3;

											int t = Bukkit.getScheduler().scheduleSyncDelayedTask(MAIN_MAIN.plugin, new Runnable() {
											@Override
											public void run() {
												p.teleport(UTIL_HOME.getHome(home, p.getUniqueId().toString()));
												p.removePotionEffect(PotionEffectType.CONFUSION);
												p.sendMessage(MAIN_MAIN.pr +"§aDu wurdest zum §eHome " +home +" §ateleportiert!");
												p.playSound(p.getLocation(), Sound.NOTE_PLING, 15, 5);
												BukkitScheduler ti = Bukkit.getServer().getScheduler();
												ti.cancelTask(CMD_SPAWN.tasks.get(p.getName()));
												CMD_SPAWN.ploc.remove(p.getName());
												CMD_SPAWN.tasks.remove(p.getName());
											}
										}, countdown * 20);
									
									CMD_SPAWN.tasks.put(p.getName(), t);
								}else {
									p.sendMessage(MAIN_MAIN.pr +"§cDu wirst bereits teleportiert!");
									p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
								}
									}else {
										p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
										p.sendMessage(MAIN_MAIN.pr +"§cDein §eHome " +home +" §cexistiert nicht!");
									}
						}else {
							p.sendMessage(MAIN_MAIN.pr +"§cDas hättest du wohl gerne!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}
					}
			}
				// Runs after the home blocks on every player call. String.matches needs the whole
				// argument to match, so "6", "12" or "a" get the usage text. With zero arguments
				// the length test is already true, so args[0] is never read. A valid number with a
				// missing home or permission got its own message above and skips this.
				if(args.length != 1 || !args[0].matches("[1-5]")) {
					p.sendMessage(MAIN_MAIN.pr +"§cNutze: /home 1/2/3/4/5");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);			
			}
		}else {
			// Non-player senders are refused for every argument.
			cs.sendMessage("Nein!");
		}
		return true;
	}

}
