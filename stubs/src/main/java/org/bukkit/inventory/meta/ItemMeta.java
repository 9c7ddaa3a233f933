package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/** Stand-in for Bukkit's ItemMeta: display name, lore, enchantments and flags. */
public class ItemMeta implements Cloneable {
	protected String displayName;
	protected List<String> lore;
	protected Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
	protected Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	public boolean hasDisplayName() { return displayName != null; }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
	public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }

	/**
	 * The level is always stored and true returned; Bukkit rejects a level outside the
	 * enchantment's range unless the restriction is ignored.
	 */
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		enchants.put(ench, level);
		return true;
	}

	public void addItemFlags(ItemFlag... add) {
		for (ItemFlag f : add) flags.add(f);
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta m = (ItemMeta) super.clone();
			m.lore = getLore();
			m.enchants = new LinkedHashMap<>(enchants);
			m.flags = EnumSet.copyOf(flags);
			return m;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || o.getClass() != getClass()) return false;
		return toString().equals(o.toString());
	}

	@Override
	public int hashCode() { return Objects.hashCode(displayName); }

	@Override
	public String toString() {
		return (displayName == null ? "" : "\"" + displayName + "\"") + (lore == null ? "" : " lore" + lore)
				+ (enchants.isEmpty() ? "" : " " + enchants) + (flags.isEmpty() ? "" : " " + flags);
	}
}
