package org.bukkit.help;

/** Stand-in for Bukkit's HelpMap: a topic for each command the server knows, as "/label". */
public interface HelpMap {
	HelpTopic getHelpTopic(String name);
}
