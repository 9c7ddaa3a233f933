package org.bukkit.scoreboard;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.OfflinePlayer;

/** Stand-in for Bukkit's Objective. */
public class Objective {
	private final String name;
	private DisplaySlot slot;
	private String displayName;
	final Map<String, Integer> scores = new ConcurrentHashMap<>();

	Objective(String name) { this.name = name; this.displayName = name; }

	public DisplaySlot getDisplaySlot() { return slot; }
	public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	public Score getScore(String entry) { return new Score(this, entry); }
	public Score getScore(OfflinePlayer player) { return getScore(player.getName()); }
}
