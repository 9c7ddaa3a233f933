package org.bukkit.potion;

/** Stand-in for Bukkit's PotionEffectType: the effects the plugin gives. */
public class PotionEffectType {
	/**
	 * Bukkit has many more effects.
	 */
	public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
	public static final PotionEffectType CONFUSION = new PotionEffectType("CONFUSION");
	public static final PotionEffectType REGENERATION = new PotionEffectType("REGENERATION");
	public static final PotionEffectType INVISIBILITY = new PotionEffectType("INVISIBILITY");

	private final String name;

	private PotionEffectType(String name) { this.name = name; }

	@Override
	public String toString() { return name; }
}
