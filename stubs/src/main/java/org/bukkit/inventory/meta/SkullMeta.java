package org.bukkit.inventory.meta;

/** Stand-in for Bukkit's SkullMeta. */
public class SkullMeta extends ItemMeta {
	private String owner;

	/**
	 * Always true; Bukkit can refuse.
	 */
	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public String toString() { return super.toString() + (owner == null ? "" : " owner " + owner); }
}
