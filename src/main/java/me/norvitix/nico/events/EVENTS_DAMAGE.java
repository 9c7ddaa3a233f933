/*
 * When one player hits another, the attacker is told how much health the victim has left after
 * this hit, shown as a row of hearts and a number.
 */
package me.norvitix.nico.events;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.entity.Damageable;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EVENTS_DAMAGE implements Listener
{
	@EventHandler
	public void on(EntityDamageByEntityEvent e)
	{
		if (!(e.getDamager() instanceof Player)) return;
		if (!(e.getEntity() instanceof Player)) return;
		Player damager = (Player)e.getDamager();
		Player victim = (Player)e.getEntity();
		
		// This is the same victim object, typed as Damageable to read its health.
		Damageable d = (Player)e.getEntity();
		String Health = "";
		// Health is counted in half-hearts. The remaining health is clamped at 0, cast to int and
		// halved with integer division. For example, 20 health and 5 damage gives 15.0, then 15,
		// then 7 hearts.
		int hp = (int)Math.max(0, d.getHealth() - e.getFinalDamage()) / 2;
		// One heart character is added per whole heart, so 7 gives seven hearts. At 0 the string
		// stays empty.
		for (int i = 0; i < hp; i++) {
			Health = Health + "❤";
		}
		damager.sendMessage(MAIN_MAIN.pr + "§3" + victim.getName() + ": §e" + Health + " §8§o(§c§o" + hp + "§8§o)");
	}
}
