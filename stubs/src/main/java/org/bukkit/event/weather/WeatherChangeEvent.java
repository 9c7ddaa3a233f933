package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's WeatherChangeEvent. */
public class WeatherChangeEvent extends Event implements Cancellable {
	private final World world;

	public WeatherChangeEvent(World world) { this.world = world; }

	public World getWorld() { return world; }
}
