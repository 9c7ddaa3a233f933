package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Bukkit's Scoreboard: objectives, teams, and the sidebar as a client renders it. */
public class Scoreboard {
	private final Map<String, Objective> objectives = new ConcurrentHashMap<>();
	private final Map<String, Team> teams = new ConcurrentHashMap<>();
	final Map<String, Team> entryTeams = new ConcurrentHashMap<>();

	public Objective registerNewObjective(String name, String criteria) {
		Objective o = new Objective(name);
		if (objectives.putIfAbsent(name, o) != null) throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		return o;
	}

	public Team registerNewTeam(String name) {
		Team t = new Team(this, name);
		if (teams.putIfAbsent(name, t) != null) throw new IllegalArgumentException("Team name '" + name + "' is already in use");
		return t;
	}

	public Team getTeam(String name) { return teams.get(name); }

	public Objective getObjective(DisplaySlot slot) {
		for (Objective o : objectives.values()) if (o.getDisplaySlot() == slot) return o;
		return null;
	}

	/** The entry with its team's prefix, as the client shows it. */
	public String render(String entry) {
		Team t = entryTeams.get(entry);
		return t == null ? entry : t.getPrefix() + entry;
	}

	/** The sidebar's title, then its lines from the highest score down. */
	public List<String> renderSidebar() {
		List<String> lines = new ArrayList<>();
		Objective o = getObjective(DisplaySlot.SIDEBAR);
		if (o == null) return lines;
		lines.add(o.getDisplayName());
		List<Map.Entry<String, Integer>> scores = new ArrayList<>(o.scores.entrySet());
		scores.sort((a, b) -> b.getValue() - a.getValue());
		for (Map.Entry<String, Integer> e : scores) lines.add(render(e.getKey()) + " " + e.getValue());
		return lines;
	}
}
