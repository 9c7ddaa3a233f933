/*
 * Rewards the killer and penalises the victim when a player dies, recording both in the stats
 * database through MYSQL_STATSSQL and messaging each side. Deaths without a player killer,
 * including suicides, take a shared death-only path. Every branch suppresses the broadcast death
 * message, takes 5 coins when the balance is non-zero, and resets the victim's XP level.
 */
package me.norvitix.nico.events;

import me.norvitix.nico.main.MAIN_MAIN;
import me.norvitix.nico.main.MAIN_TOPWAND;
import me.norvitix.nico.mysql.MYSQL_STATSSQL;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EVENTS_KILL implements Listener{
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void on(PlayerDeathEvent e){
		Player p = e.getEntity();
		// A null killer fails instanceof, so environmental deaths go to the last branch.
		if(e.getEntity().getKiller() instanceof Player){
			// A player who killed themselves lands in the else branch and gets no kill credit.
			if(!(e.getEntity().getKiller() == p)){
				Player killer = e.getEntity().getKiller();
				e.setDeathMessage(null);
				MYSQL_STATSSQL.addKills(killer.getUniqueId(), 1);
				MYSQL_STATSSQL.addMünzen(killer.getUniqueId(), 25);
		        killer.playSound(killer.getLocation(), Sound.LEVEL_UP, 5, 5);
				killer.sendMessage(MAIN_MAIN.pr+"Du hast §e" + p.getName() + " §7getötet!");
				killer.sendMessage(MAIN_MAIN.pr+"§a+§e25 Münzen §8❘ §a+§e1 Kill");
				// A duration of 20*3 is 60 ticks, which is 3 seconds at 20 ticks per second;
				// amplifier 5 is effect level 6.
				killer.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20*3, 5));
				killer.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 20*3, 5));
				
				MYSQL_STATSSQL.addDeaths(p.getUniqueId(), 1);
				p.sendMessage(MAIN_MAIN.pr+"Du wurdest von §e" + p.getKiller().getName() + " §3getötet!");
				// The 5-coin penalty is only taken when the stored balance is not exactly zero; at
				// zero only the death is announced.
				if(!(MYSQL_STATSSQL.getMünzen(p.getUniqueId()) == 0)){
					MYSQL_STATSSQL.removeMünzen(p.getUniqueId(), 5);
					p.sendMessage(MAIN_MAIN.pr+"§c-§e5 Münzen §8❘ §a+§e1 Death");
				}else{
					p.sendMessage(MAIN_MAIN.pr+"§a+§e1 Death");
				}
				p.playSound(p.getLocation(), Sound.CHICKEN_HURT, 5, 5);
				p.setLevel(0);
				// The top wall is rebuilt only when both players already have stats rows.
				if(MYSQL_STATSSQL.playerExists(killer.getUniqueId()) && MYSQL_STATSSQL.playerExists(p.getUniqueId())){
					MAIN_TOPWAND.settopwand();
				}
			}else{
				e.setDeathMessage(null);
				MYSQL_STATSSQL.addDeaths(p.getUniqueId(), 1);
				p.sendMessage(MAIN_MAIN.pr+"Du bist gestorben!");
				if(!(MYSQL_STATSSQL.getMünzen(p.getUniqueId()) == 0)){
					MYSQL_STATSSQL.removeMünzen(p.getUniqueId(), 5);
					p.sendMessage(MAIN_MAIN.pr+"§c-§e5 Münzen §8❘ §a+§e1 Death");
				}else{
					p.sendMessage(MAIN_MAIN.pr+"§a+§e1 Death");
				}
				p.playSound(p.getLocation(), Sound.CHICKEN_HURT, 5, 5);
				p.setLevel(0);
			}
		}else{
			e.setDeathMessage(null);
			MYSQL_STATSSQL.addDeaths(p.getUniqueId(), 1);
			p.sendMessage(MAIN_MAIN.pr+"Du bist gestorben!");
			if(!(MYSQL_STATSSQL.getMünzen(p.getUniqueId()) == 0)){
				MYSQL_STATSSQL.removeMünzen(p.getUniqueId(), 5);
				p.sendMessage(MAIN_MAIN.pr+"§c-§e5 Münzen §8❘ §a+§e1 Death");
			}else{
				p.sendMessage(MAIN_MAIN.pr+"§a+§e1 Death");
			}
			p.playSound(p.getLocation(), Sound.CHICKEN_HURT, 5, 5);
			p.setLevel(0);
		}
	}

}
