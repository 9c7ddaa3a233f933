/*
 * setOwner always returns true here; CraftBukkit's can return false.
 */
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.SkullType;

/** Stand-in for Bukkit's Skull state. */
public class Skull extends BlockState {
	private SkullType type;
	private String owner;

	Skull(Block block) {
		super(block);
		type = block.skullType;
		owner = block.owner;
	}

	public void setSkullType(SkullType type) { this.type = type; }
	public boolean setOwner(String owner) { this.owner = owner; return true; }

	@Override
	public boolean update() {
		if (block.getType() != Material.SKULL) return false;
		block.skullType = type;
		block.owner = owner;
		return true;
	}
}
