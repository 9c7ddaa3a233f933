package org.bukkit.help;

/** Stand-in for Bukkit's HelpTopic. */
public class HelpTopic {
	private final String name;

	public HelpTopic(String name) { this.name = name; }

	public String getName() { return name; }
}
