package org.bukkit.block;

import org.bukkit.Material;

/** Stand-in for Bukkit's Sign state. */
public class Sign extends BlockState {
	private final String[] lines;

	Sign(Block block) {
		super(block);
		lines = block.lines.clone();
	}

	public String getLine(int i) { return lines[i]; }
	public void setLine(int i, String line) { lines[i] = line; }

	@Override
	public boolean update() {
		if (block.getType() != Material.SIGN_POST && block.getType() != Material.WALL_SIGN) return false;
		block.lines = lines.clone();
		return true;
	}
}
