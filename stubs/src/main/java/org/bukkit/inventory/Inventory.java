package org.bukkit.inventory;

import java.util.HashMap;

/** Stand-in for Bukkit's Inventory: slots of item stacks with a title. */
public class Inventory {
	private final String name;
	protected final ItemStack[] items;

	public Inventory(int size, String name) {
		this.items = new ItemStack[size];
		this.name = name;
	}

	public String getName() { return name; }
	public int getSize() { return items.length; }
	/**
	 * A slot out of range gives null here, where CraftBukkit throws.
	 */
	public ItemStack getItem(int slot) { return slot >= 0 && slot < items.length ? items[slot] : null; }
	public void setItem(int slot, ItemStack item) { items[slot] = ItemStack.orNull(item); }

	/** The stacks themselves, not copies. */
	public ItemStack[] getContents() { return items.clone(); }

	public void clear() {
		for (int i = 0; i < items.length; i++) items[i] = null;
	}

	/** Fills similar stacks first, then empty slots; returns what did not fit. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int n = 0; n < add.length; n++) {
			// Null, air and empty stacks are skipped; CraftBukkit throws for a null element.
			if (ItemStack.orNull(add[n]) == null) continue;
			ItemStack item = add[n].clone();
			int max = item.getType().getMaxStackSize();
			for (int i = 0; i < items.length && item.getAmount() > 0; i++) {
				if (items[i] != null && items[i].isSimilar(item) && items[i].getAmount() < max) {
					int move = Math.min(max - items[i].getAmount(), item.getAmount());
					items[i].setAmount(items[i].getAmount() + move);
					item.setAmount(item.getAmount() - move);
				}
			}
			for (int i = 0; i < items.length && item.getAmount() > 0; i++) {
				if (items[i] == null) {
					items[i] = item.clone();
					items[i].setAmount(Math.min(max, item.getAmount()));
					item.setAmount(item.getAmount() - items[i].getAmount());
				}
			}
			if (item.getAmount() > 0) left.put(n, item);
		}
		return left;
	}
}
