package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

/** Stand-in for Bukkit's Team: an entry is in one team of a scoreboard at a time. */
public class Team {
	private final Scoreboard board;
	private final String name;
	private volatile String prefix = "";

	Team(Scoreboard board, String name) { this.board = board; this.name = name; }

	public String getPrefix() { return prefix; }
	public void setPrefix(String prefix) { this.prefix = prefix; }
	public void addPlayer(OfflinePlayer player) { board.entryTeams.put(player.getName(), this); }
}
