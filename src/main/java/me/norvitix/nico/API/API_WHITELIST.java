/*
 * Keeps a player whitelist in the YAML file plugins/NorviTix/Whitelist.yml, with a name list under
 * Whitelist.Spieler and an on/off flag under Whitelist.Aktiviert. Every method loads the file
 * afresh, and the writing methods save it straight back, so nothing is cached in memory and hand
 * edits to the file show up on the next call.
 */
package me.norvitix.nico.API;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class API_WHITELIST {

	public static void addWhitelistSpieler(String name) {
		File file = new File("plugins/NorviTix", "Whitelist.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		List<String> list = cfg.getStringList("Whitelist.Spieler");
		// There is no duplicate check, so adding the same name twice stores it twice.
		list.add(name);
		cfg.set("Whitelist.Spieler" , list);
		try {
			cfg.save(file);
		} catch (IOException e){
		  e.printStackTrace();
		}
	}

	public static void removeWhitelistSpieler(String name) {
		File file = new File("plugins/NorviTix", "Whitelist.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		List<String> list = cfg.getStringList("Whitelist.Spieler");
		// List.remove(Object) drops only the first matching entry, so a name that was added twice
		// stays listed once.
		list.remove(name);
		cfg.set("Whitelist.Spieler" , list);
		try {
			cfg.save(file);
		} catch (IOException e){
		  e.printStackTrace();
		}
	}

	public static boolean isWhitelist(String name) {
		File file = new File("plugins/NorviTix", "Whitelist.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		List<String> list = cfg.getStringList("Whitelist.Spieler");
		// Matching is exact and case-sensitive; a missing file or key yields an empty list, so the
		// answer is false.
		if (list.contains(name)) {
			return true;
		} else {
			return false;
		}
	}

	public static void setWhitelist(boolean value) {
		File file = new File("plugins/NorviTix", "Whitelist.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set("Whitelist.Aktiviert" , value);
		try {
			cfg.save(file);
		} catch (IOException e){
		  e.printStackTrace();
		}
	}

	public static List<String> Whitelist() {
		File file = new File("plugins/NorviTix", "Whitelist.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		List<String> list = cfg.getStringList("Whitelist.Spieler");
		return list;
	}

	public static boolean isServerWhitelist() {
		File file = new File("plugins/NorviTix", "Whitelist.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Reads false when the flag has never been set.
		return cfg.getBoolean("Whitelist.Aktiviert");	
	}
}
