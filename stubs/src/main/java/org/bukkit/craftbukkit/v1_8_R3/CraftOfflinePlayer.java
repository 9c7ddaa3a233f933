package org.bukkit.craftbukkit.v1_8_R3;

import java.util.UUID;

import org.bukkit.OfflinePlayer;

/** Stand-in for CraftBukkit's offline player: a name and UUID, and whether he has joined before. */
public class CraftOfflinePlayer implements OfflinePlayer {
	private final String name;
	private final UUID id;
	private final boolean played;

	CraftOfflinePlayer(String name, UUID id, boolean played) { this.name = name; this.id = id; this.played = played; }

	@Override public String getName() { return name; }
	@Override public UUID getUniqueId() { return id; }
	@Override public boolean hasPlayedBefore() { return played; }
	@Override public boolean isOnline() { return false; }
}
