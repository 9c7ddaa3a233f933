package org.bukkit;

/** Stand-in for Bukkit's 1.8 Material: the materials the plugin names, with their numeric ids and maximum durability. */
public enum Material {
	AIR(0), STONE(1), GRASS(2), WOOD(5), LOG(17), WOOL(35), GOLD_BLOCK(41), IRON_BLOCK(42), MOB_SPAWNER(52), DIAMOND_BLOCK(57),
	SIGN_POST(63), WALL_SIGN(68), SKULL(144), QUARTZ_BLOCK(155), STAINED_CLAY(159), STAINED_GLASS_PANE(160), BARRIER(166),
	IRON_SPADE(256, 250), IRON_PICKAXE(257, 250), IRON_AXE(258, 250), APPLE(260), BOW(261, 384), ARROW(262), COAL(263),
	DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), IRON_SWORD(267, 250), STONE_SWORD(272, 131), DIAMOND_SWORD(276, 1561),
	GOLD_SWORD(283, 32), SEEDS(295), WHEAT(296), LEATHER_BOOTS(301, 65), DIAMOND_HELMET(310, 363), DIAMOND_CHESTPLATE(311, 528),
	DIAMOND_LEGGINGS(312, 495), DIAMOND_BOOTS(313, 429), GRILLED_PORK(320), GOLDEN_APPLE(322), SIGN(323), PAPER(339), CAKE(354),
	COOKIE(357), MELON(360), COOKED_BEEF(364), POTION(373), EXP_BOTTLE(384), CARROT_ITEM(391), POTATO_ITEM(392), SKULL_ITEM(397);

	private final int id;
	private final short durability;

	Material(int id) { this(id, 0); }
	Material(int id, int durability) { this.id = id; this.durability = (short) durability; }

	public int getId() { return id; }
	public short getMaxDurability() { return durability; }
	public int getMaxStackSize() { return durability > 0 || this == POTION || this == CAKE ? 1 : 64; }

	public static Material getMaterial(int id) {
		for (Material m : values()) if (m.id == id) return m;
		return null;
	}
}
