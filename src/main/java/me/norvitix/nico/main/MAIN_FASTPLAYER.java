package me.norvitix.nico.main;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

// a player with just a name, for sidebar entries and team members
public class MAIN_FASTPLAYER implements OfflinePlayer {
	/**
	 * The name is the only state. Every other answer is fixed.
	 */
	private final String name;

	public MAIN_FASTPLAYER(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		// Uses the offline-mode scheme, a name-based UUID of "OfflinePlayer:" + name. The same
		// name always gives the same id, and "Abc" and "abc" give different ids.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public boolean hasPlayedBefore() {
		return false;
	}

	@Override
	public boolean isOnline() {
		return false;
	}

	// the rest of Bukkit's OfflinePlayer: a sidebar entry is never banned, whitelisted, op or online as a player
	public boolean isBanned() {
		return false;
	}

	public void setBanned(boolean banned) {
	}

	public boolean isWhitelisted() {
		return false;
	}

	public void setWhitelisted(boolean value) {
	}

	public Player getPlayer() {
		return null;
	}

	public long getFirstPlayed() {
		return 0;
	}

	public long getLastPlayed() {
		return 0;
	}

	public Location getBedSpawnLocation() {
		return null;
	}

	public boolean isOp() {
		return false;
	}

	public void setOp(boolean value) {
	}

	/**
	 * Only the name is written out, since the UUID can be rebuilt from it.
	 */
	public Map<String, Object> serialize() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("name", name);
		return map;
	}
}
