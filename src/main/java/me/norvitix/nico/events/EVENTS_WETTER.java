/*
 * Cancels every weather change event, so the weather stays as it is.
 */
package me.norvitix.nico.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class EVENTS_WETTER implements Listener {
	
		@EventHandler
		public void onWeather(WeatherChangeEvent e)
		{
			e.setCancelled(true);
		}

}
