package me.norvitix.nico.main;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.OfflinePlayer;

// a player with just a name, for sidebar entries and team members
public class MAIN_FASTPLAYER implements OfflinePlayer {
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
}
