package org.bukkit.entity;

/** Stand-in for Bukkit's IronGolem. */
public interface IronGolem extends LivingEntity {
}
