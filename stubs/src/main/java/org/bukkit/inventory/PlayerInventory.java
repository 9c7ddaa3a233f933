package org.bukkit.inventory;

/** Stand-in for Bukkit's PlayerInventory: 36 slots, the held slot 0, and four armour slots. */
public class PlayerInventory extends Inventory {
	private final ItemStack[] armor = new ItemStack[4];

	public PlayerInventory() { super(36, "container.inventory"); }

	/**
	 * Always slot 0 here, where Bukkit returns whichever hotbar slot the player holds.
	 */
	public ItemStack getItemInHand() { return items[0]; }
	public void setItemInHand(ItemStack item) { setItem(0, item); }
	public ItemStack getHelmet() { return armor[3]; }
	public ItemStack getChestplate() { return armor[2]; }
	public ItemStack getLeggings() { return armor[1]; }
	public ItemStack getBoots() { return armor[0]; }
	public void setHelmet(ItemStack item) { armor[3] = ItemStack.orNull(item); }
	public void setChestplate(ItemStack item) { armor[2] = ItemStack.orNull(item); }
	public void setLeggings(ItemStack item) { armor[1] = ItemStack.orNull(item); }
	public void setBoots(ItemStack item) { armor[0] = ItemStack.orNull(item); }

	/** Boots to helmet; the stacks themselves. */
	public ItemStack[] getArmorContents() { return armor.clone(); }
	public void setArmorContents(ItemStack[] items) { for (int i = 0; i < 4; i++) armor[i] = ItemStack.orNull(items[i]); }
}
