package ru.tehkode.permissions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Stand-in for PermissionsEx's PermissionManager: groups with their permissions and users with their groups, in
 * plugins/PermissionsEx/permissions.yml; a user named nowhere is in the default group.
 */
public class PermissionManager {
	private final File file = new File("plugins/PermissionsEx", "permissions.yml");
	private FileConfiguration cfg;

	public PermissionManager() {
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try (InputStream in = PermissionManager.class.getResourceAsStream("/permissions.yml")) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		cfg = YamlConfiguration.loadConfiguration(file);
	}

	public PermissionUser getUser(Player player) { return getUser(player.getName()); }

	public PermissionUser getUser(String name) {
		List<String> groups = cfg.getStringList("users." + name.toLowerCase() + ".group");
		if (groups.isEmpty()) groups.add(cfg.getString("default"));
		Set<String> names = new HashSet<>();
		Set<String> perms = new HashSet<>();
		for (String g : groups) {
			names.add(g.toLowerCase());
			// Group inheritance isn't followed here, unlike PermissionsEx, so a user gets only the
			// permissions listed under their own groups.
			perms.addAll(cfg.getStringList("groups." + group(g) + ".permissions"));
		}
		return new PermissionUser(names, perms);
	}

	/** The group as permissions.yml names it, whatever the case of the name asked for. */
	private String group(String name) {
		Object groups = cfg.get("groups");
		if (groups instanceof Map) for (Object g : ((Map<?, ?>) groups).keySet()) if (g.toString().equalsIgnoreCase(name)) return g.toString();
		return name;
	}

	/** The console commands "pex user <name> group set <group>" and "pex user <name> group add <group>". */
	public void onCommand(CommandSender sender, String[] args) {
		if (args.length == 5 && args[0].equalsIgnoreCase("user") && args[2].equalsIgnoreCase("group") && args[3].matches("(?i)set|add")) {
			List<String> groups = args[3].equalsIgnoreCase("add") ? cfg.getStringList("users." + args[1].toLowerCase() + ".group") : new ArrayList<>();
			groups.add(args[4]);
			cfg.set("users." + args[1].toLowerCase() + ".group", groups);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			sender.sendMessage("User " + args[1] + " is now in group " + args[4]);
		} else {
			sender.sendMessage("Usage: pex user <name> group set|add <group>");
		}
	}
}
