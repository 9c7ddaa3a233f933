package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's EntityDamageEvent. */
public class EntityDamageEvent extends Event implements Cancellable {
	private final Entity entity;
	private final double damage;

	public EntityDamageEvent(Entity entity, double damage) { this.entity = entity; this.damage = damage; }

	public Entity getEntity() { return entity; }
	/**
	 * Raw damage here; Bukkit's applies armour and other modifiers.
	 */
	public double getFinalDamage() { return damage; }
}
