package org.bukkit.entity;

/** Stand-in for Bukkit's Damageable. */
public interface Damageable extends Entity {
	double getHealth();
	void setHealth(double health);
	double getMaxHealth();
}
