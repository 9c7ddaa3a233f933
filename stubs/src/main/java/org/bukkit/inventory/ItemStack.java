package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/** Stand-in for Bukkit's ItemStack. */
public class ItemStack {
	private final Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }
	public ItemStack(Material type, int amount, short durability) { this.type = type; this.amount = amount; this.durability = durability; }
	public ItemStack(int id, int amount) { this(Material.getMaterial(id), amount); }
	public ItemStack(int id, int amount, short durability) { this(Material.getMaterial(id), amount, durability); }
	public ItemStack(ItemStack other) {
		this(other.type, other.amount, other.durability);
		meta = other.meta == null ? null : other.meta.clone();
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public short getDurability() { return durability; }
	public void setDurability(short durability) { this.durability = durability; }
	public boolean hasItemMeta() { return meta != null; }

	public ItemMeta getItemMeta() {
		if (meta != null) return meta.clone();
		if (type == Material.AIR) return null;
		return type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	/**
	 * Accepts any meta and returns true, where Bukkit refuses meta that doesn't fit the material
	 * and returns false.
	 */
	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	public boolean isSimilar(ItemStack o) {
		return o != null && type == o.type && durability == o.durability && Objects.equals(meta, o.meta);
	}

	@Override
	public ItemStack clone() { return new ItemStack(this); }

	/** An empty slot holds null, as in CraftBukkit. */
	static ItemStack orNull(ItemStack item) {
		return item == null || item.type == null || item.type == Material.AIR || item.amount <= 0 ? null : item;
	}

	@Override
	public String toString() {
		return type + (durability != 0 ? ":" + durability : "") + " x" + amount + (meta == null ? "" : " " + meta);
	}
}
