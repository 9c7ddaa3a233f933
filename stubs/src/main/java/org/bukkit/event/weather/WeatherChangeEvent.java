package org.bukkit.event.weather;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's WeatherChangeEvent. */
public class WeatherChangeEvent extends Event implements Cancellable {
}
