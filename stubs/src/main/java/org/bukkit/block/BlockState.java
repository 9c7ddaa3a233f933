package org.bukkit.block;

/** Stand-in for Bukkit's BlockState. */
public class BlockState {
	protected final Block block;

	BlockState(Block block) { this.block = block; }

	public Block getBlock() { return block; }
	/**
	 * Always true; writes nothing back.
	 */
	public boolean update() { return true; }
}
