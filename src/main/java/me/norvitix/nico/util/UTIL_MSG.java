/*
 * Keeps two shared static collections, players who toggled chat and each player's last message
 * contact, which the constructor creates, so the getters return null before any instance exists.
 */
package me.norvitix.nico.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;

public class UTIL_MSG {
	private static List<Player> chatToggled;
	private static Map<Player, Player> msg;
	
	public UTIL_MSG() {
		chatToggled = new ArrayList<>();
		msg = new HashMap<>();
	}
	
	public static Map<Player, Player> getLastMessageContacts() {
		return msg;
	}
	
	public static List<Player> getPlayersToggledChat() {
		return chatToggled;
	}
	
	
}
