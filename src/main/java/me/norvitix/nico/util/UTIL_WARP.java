/*
 * Stores named warps in Warps.yml, each a top-level section named after the warp holding x, y, z,
 * yaw, pitch and the world's name. The file is loaded once into static fields shared by all
 * methods, and setWarp and removeWarp save the whole file after each change. Because '.' separates
 * paths, a warp name containing a dot becomes a nested section.
 */
package me.norvitix.nico.util;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class UTIL_WARP {
	
	public static File file = new File("plugins/NorviTix", "Warps.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void saveConfig() {
		try {
			cfg.save(file);
		}catch (IOException e) {e.printStackTrace();}
	}
	
	public static void setWarp(Location loc, String warp) {
		cfg.set(warp + ".x", loc.getX());
		cfg.set(warp + ".y", loc.getY());
		cfg.set(warp + ".z", loc.getZ());
		cfg.set(warp + ".yaw", loc.getYaw());
		cfg.set(warp + ".pitch", loc.getPitch());
		cfg.set(warp + ".world", loc.getWorld().getName());
		saveConfig();
	}
	
	/**
	 * The world is looked up by its stored name, so a world that is not loaded leaves the Location
	 * without one, and missing coordinates read as 0.
	 */
	public static Location getWarp(String warp) {
		Location loc = new Location(Bukkit.getWorld(cfg.getString(warp + ".world")), cfg.getDouble(warp + ".x"),
				cfg.getDouble(warp + ".y"), cfg.getDouble(warp + ".z"));
		loc.setYaw((float) cfg.getDouble(warp + ".yaw"));
		loc.setPitch((float) cfg.getDouble(warp + ".pitch"));
		return loc;
	}
	
	public static void removeWarp(String warp) {
		// Setting the warp's own path to null drops the whole section together with its keys
		// before the file is saved.
		cfg.set(warp, null);
		cfg.set(warp + ".x", null);
		cfg.set(warp + ".y", null);
		cfg.set(warp + ".z", null);
		cfg.set(warp + ".yaw", null);
		cfg.set(warp + ".pitch", null);
		cfg.set(warp + ".world", null);
		saveConfig();
	}
	
	/**
	 * A warp counts as set when y, z, yaw, pitch and world are all present; x is not checked.
	 */
	public static boolean isSet(String warp) {
		if(cfg.isSet(warp + ".y") && cfg.isSet(warp + ".z") && cfg.isSet(warp + ".yaw") &&
				cfg.isSet(warp + ".pitch") && cfg.isSet(warp + ".world"))
			return true;
		return false;
	}
	
}
