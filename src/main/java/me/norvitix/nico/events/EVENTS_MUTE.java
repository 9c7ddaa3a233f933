package me.norvitix.nico.events;

import org.bukkit.event.Listener;

public class EVENTS_MUTE implements Listener{

}
