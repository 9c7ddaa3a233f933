package org.bukkit;

/** Stand-in for Bukkit's SkullType. */
public enum SkullType { SKELETON, PLAYER }
