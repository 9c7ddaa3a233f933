/*
 * Potion effects expire by the scheduler's tick count.
 */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.server.v1_8_R3.Entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** Stand-in for CraftBukkit's living entity: location, health, potion effects, custom name, the player who hit it last. */
public abstract class CraftEntity implements LivingEntity {
	private static final AtomicInteger IDS = new AtomicInteger();

	private final int id = IDS.incrementAndGet();
	private final Entity handle;
	private final EntityEquipment equipment = new EntityEquipment();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private final Map<PotionEffectType, Long> effectEnds = new LinkedHashMap<>();
	protected Location location;
	protected double health = 20;
	protected Player killer;
	private String customName;
	private boolean customNameVisible;

	protected CraftEntity(Entity handle, Location location) {
		this.handle = handle;
		this.location = location;
	}

	public Entity getHandle() { return handle; }
	public int getEntityId() { return id; }
	@Override public Location getLocation() { return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch()); }
	@Override public World getWorld() { return location.getWorld(); }
	@Override public boolean teleport(org.bukkit.entity.Entity destination) { return teleport(destination.getLocation()); }

	@Override
	public boolean teleport(Location to) {
		location = new Location(to.getWorld(), to.getX(), to.getY(), to.getZ(), to.getYaw(), to.getPitch());
		return true;
	}

	@Override public String getCustomName() { return customName; }
	@Override public void setCustomName(String name) { customName = name; }
	@Override public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }
	@Override public double getHealth() { return health; }
	/**
	 * Fixed at 20 for every entity; an iron golem in Minecraft has 100.
	 */
	@Override public double getMaxHealth() { return 20; }
	/**
	 * Out-of-range health is clamped here; CraftBukkit throws IllegalArgumentException instead.
	 */
	@Override public void setHealth(double health) { this.health = Math.max(0, Math.min(20, health)); }
	@Override public boolean isDead() { return health <= 0; }
	@Override public Player getKiller() { return killer; }
	public void setKiller(Player killer) { this.killer = killer; }
	@Override public EntityEquipment getEquipment() { return equipment; }

	@Override
	public synchronized boolean addPotionEffect(PotionEffect effect) {
		// Replaces an effect of the same type and returns true; CraftBukkit's addPotionEffect
		// without force returns false and keeps the old one.
		effects.put(effect.getType(), effect);
		effectEnds.put(effect.getType(), Bukkit.getScheduler().getCurrentTick() + effect.getDuration());
		return true;
	}

	@Override
	public synchronized void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
		effectEnds.remove(type);
	}

	/** The effects whose time has not run out. */
	public synchronized List<PotionEffect> getActivePotionEffects() {
		List<PotionEffect> list = new ArrayList<>();
		for (PotionEffect e : effects.values()) if (effectEnds.get(e.getType()) > Bukkit.getScheduler().getCurrentTick()) list.add(e);
		return list;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName().replace("Craft", "") + " #" + id + (customName == null ? "" : " \"" + customName + "\"" + (customNameVisible ? " (name shown)" : ""))
				+ " at " + location + ", health " + health + (handle.hasAI() ? "" : ", no AI");
	}
}
