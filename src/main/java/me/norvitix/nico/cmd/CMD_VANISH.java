/*
 * Toggles vanish for holders of mage.team: the player is hidden from everyone online, given an
 * endless invisibility effect and listed in the static spectator list, and a second call reverses
 * all three. As a listener it also hides every listed player from anyone who joins later, so the
 * list is the state shared between the command and the join handler.
 */
package me.norvitix.nico.cmd;

import java.util.ArrayList;

import me.norvitix.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CMD_VANISH implements CommandExecutor, Listener {
	
	/**
	 * Players currently vanished; membership decides which way the command toggles, and it is
	 * public and static so other code can read it.
	 */
	public static ArrayList<Player> spectator = new ArrayList<Player>();

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(p.hasPermission("mage.team")) {
				if(!spectator.contains(p)) {
					spectator.add(p);
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.hidePlayer(p);
					}
					// Integer.MAX_VALUE ticks keeps the effect on for good; amplifier 1 is level
					// II.
					p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 1));
					p.sendMessage(MAIN_MAIN.pr + "Du bist nun §aunsichtbar§7!");
				} else {
					spectator.remove(p);
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.showPlayer(p);
					}
					p.removePotionEffect(PotionEffectType.INVISIBILITY);
					p.sendMessage(MAIN_MAIN.pr + "Du bist nun wieder §csichtbar§7!");
				}
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
			} else {
				p.sendMessage(MAIN_MAIN.pr + "§cDas hättest du wohl gerne!");
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			}
		} else {
			cs.sendMessage("Nein!");
		}
		return true;
	}
	
	// vanished players stay hidden from a player who joins
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		for(Player v : spectator) {
			e.getPlayer().hidePlayer(v);
		}
	}
}
