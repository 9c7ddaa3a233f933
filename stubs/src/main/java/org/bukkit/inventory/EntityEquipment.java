package org.bukkit.inventory;

/** Stand-in for Bukkit's EntityEquipment. */
public class EntityEquipment {
	/**
	 * No getItemInHand here, unlike Bukkit's.
	 */
	private ItemStack inHand;

	public void setItemInHand(ItemStack item) { inHand = item; }
}
