package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/** Stand-in for Bukkit's Entity. */
public interface Entity {
	Location getLocation();
	World getWorld();
	boolean teleport(Location location);
	boolean teleport(Entity destination);
	String getCustomName();
	void setCustomName(String name);
	void setCustomNameVisible(boolean visible);
}
