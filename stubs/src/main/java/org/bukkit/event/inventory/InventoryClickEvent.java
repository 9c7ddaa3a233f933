package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Stand-in for Bukkit's InventoryClickEvent: a click on a slot of the open inventory. */
public class InventoryClickEvent extends Event implements Cancellable {
	private final Player who;
	private final Inventory inventory;
	private final int slot;
	private final ClickType click;

	public InventoryClickEvent(Player who, Inventory inventory, int slot, ClickType click) {
		this.who = who; this.inventory = inventory; this.slot = slot; this.click = click;
	}

	public Player getWhoClicked() { return who; }
	public Inventory getInventory() { return inventory; }
	public ClickType getClick() { return click; }
	public ItemStack getCurrentItem() { return inventory.getItem(slot); }
}
