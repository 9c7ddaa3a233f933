/*
 * Blocks are created on first lookup and kept per coordinate.
 */
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftIronGolem;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/** Stand-in for Bukkit's World: a flat world of the blocks that were set, its time and PvP. */
public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	private long time;
	private boolean pvp = true;

	public World(String name) { this.name = name; }

	public String getName() { return name; }
	public long getTime() { return time; }
	public void setTime(long time) { this.time = time; }
	public boolean getPVP() { return pvp; }
	public void setPVP(boolean pvp) { this.pvp = pvp; }
	public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }

	public synchronized Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(this, x, y, z));
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		// Only iron golems spawn here; Bukkit spawns other types too.
		if (type != EntityType.IRON_GOLEM) throw new UnsupportedOperationException("stand-in spawns iron golems only");
		return new CraftIronGolem(loc);
	}
}
