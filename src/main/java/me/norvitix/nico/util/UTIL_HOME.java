/*
 * Stores numbered homes per player in homes.yml under Homes.<uuid>.<zahl>, each held as x, y, z,
 * yaw, pitch and the world's name. The file is loaded once, when the class first initialises, into
 * static fields that all methods share. setHome and removeHome change that copy in memory and then
 * save the whole file. getHome rebuilds a Location from the same keys, and HomeExists tests them.
 */
package me.norvitix.nico.util;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class UTIL_HOME {
	
	public static File file = new File("plugins/NorviTix", "homes.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void saveConfig() {
		try {
			cfg.save(file);
		}catch (IOException e) {e.printStackTrace();}
	}
	
	public static void setHome(String zahl, Location loc, String uuid) {
		cfg.set("Homes." + uuid + "." + zahl + ".x", loc.getX());
		cfg.set("Homes." + uuid + "." + zahl + ".y", loc.getY());
		cfg.set("Homes." + uuid + "." + zahl + ".z", loc.getZ());
		cfg.set("Homes." + uuid + "." + zahl + ".yaw", loc.getYaw());
		cfg.set("Homes." + uuid + "." + zahl + ".pitch", loc.getPitch());
		// Only the world's name is stored, and getHome turns it back into a world with
		// Bukkit.getWorld.
		cfg.set("Homes." + uuid + "." + zahl + ".world", loc.getWorld().getName());
		saveConfig();
	}
	
	public static Location getHome(String zahl, String uuid) {
		// Missing coordinates read as 0 through getDouble's default, and a world that is not
		// loaded gives a Location with no world, so callers check HomeExists first.
		Location loc = new Location(Bukkit.getWorld(cfg.getString("Homes." + uuid + "."
				+ zahl + ".world")), cfg.getDouble("Homes." + uuid + "." + zahl + ".x"), cfg.getDouble("Homes." + uuid + "." + zahl + ".y"),
				cfg.getDouble("Homes." + uuid + "." + zahl + ".z"));
		// Yaw and pitch are read back as double and narrowed to float for Location.
		loc.setYaw((float) cfg.getDouble("Homes." + uuid + "." + zahl + ".yaw"));
		loc.setPitch((float) cfg.getDouble("Homes." + uuid + "." + zahl + ".pitch"));
		return loc;
	}
	
	public static void removeHome(String zahl, String uuid) {
		cfg.set("Homes." + uuid + "." + zahl + ".x", null);
		cfg.set("Homes." + uuid + "." + zahl + ".y", null);
		cfg.set("Homes." + uuid + "." + zahl + ".z", null);
		cfg.set("Homes." + uuid + "." + zahl + ".yaw", null);
		cfg.set("Homes." + uuid + "." + zahl + ".pitch", null);
		cfg.set("Homes." + uuid + "." + zahl + ".world", null);
		saveConfig();
	}
	
	/**
	 * Only y, z, pitch, yaw and world are checked; x is not part of the test.
	 */
	public static boolean HomeExists(String zahl, String uuid) {
		if(cfg.isSet("Homes." + uuid + "." + zahl + ".y") && cfg.isSet("Homes." + uuid + "." + zahl + ".z") &&
				cfg.isSet("Homes." + uuid + "." + zahl + ".pitch") && cfg.isSet("Homes." + uuid + "." + zahl + ".yaw") &&
				cfg.isSet("Homes." + uuid + "." + zahl + ".world"))
			return true;
		return false;
	}
	
}
