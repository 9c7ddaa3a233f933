package org.bukkit;

/** Stand-in for Bukkit's 1.8 Sound: the sounds the plugin plays. */
public enum Sound { ANVIL_LAND, CHEST_OPEN, CHICKEN_HURT, CLICK, LEVEL_UP, NOTE_BASS, NOTE_PLING, WITHER_SPAWN, WOOD_CLICK }
