package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** Stand-in for Bukkit's LivingEntity. */
public interface LivingEntity extends Damageable {
	boolean addPotionEffect(PotionEffect effect);
	void removePotionEffect(PotionEffectType type);
	boolean isDead();
	Player getKiller();
	EntityEquipment getEquipment();
}
