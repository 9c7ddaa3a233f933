package org.bukkit.entity;

/** Stand-in for Bukkit's EntityType. */
public enum EntityType { PLAYER, IRON_GOLEM }
