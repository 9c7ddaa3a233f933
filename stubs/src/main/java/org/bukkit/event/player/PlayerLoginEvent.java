package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's PlayerLoginEvent. */
public class PlayerLoginEvent extends PlayerEvent {
	public enum Result { ALLOWED, KICK_BANNED }

	private Result result = Result.ALLOWED;
	private String message = "";

	public PlayerLoginEvent(Player player) { super(player); }

	public Result getResult() { return result; }
	public String getKickMessage() { return message; }

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}
}
