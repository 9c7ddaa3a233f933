package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/** Stand-in for Bukkit's PlayerChatEvent. */
public class PlayerChatEvent extends PlayerEvent implements Cancellable {
	/**
	 * Final here; Bukkit's has setMessage.
	 */
	private final String message;

	public PlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() { return message; }
}
