package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.World;

/** Stand-in for Bukkit's Block: a type and the data of a sign or a skull. */
public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	String[] lines = {"", "", "", ""};
	SkullType skullType = SkullType.SKELETON;
	String owner;

	public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }

	public World getWorld() { return world; }
	public Material getType() { return type; }

	public void setType(Material type) {
		this.type = type;
		lines = new String[] {"", "", "", ""};
		skullType = SkullType.SKELETON;
		owner = null;
	}

	/** A snapshot of the block; update() writes it back. */
	public BlockState getState() {
		if (type == Material.SIGN_POST || type == Material.WALL_SIGN) return new Sign(this);
		if (type == Material.SKULL) return new Skull(this);
		return new BlockState(this);
	}

	@Override
	public String toString() {
		String s = type + " at " + world.getName() + " " + x + " " + y + " " + z;
		if (type == Material.SIGN_POST || type == Material.WALL_SIGN) s += " lines " + String.join(" | ", lines);
		if (type == Material.SKULL) s += " skull " + skullType + " owner " + owner;
		return s;
	}
}
