/*
 * Keeps the player's state in plain fields and prints to standard output, after his name, what a
 * client would be sent (messages, sounds, opened inventories, kicks, deaths) instead of sending
 * packets.
 */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/** Stand-in for CraftBukkit's player: what he receives is printed with his name. */
public class CraftPlayer extends CraftEntity implements Player {
	private final String name;
	private final UUID id;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Inventory enderChest = new Inventory(27, "container.enderchest");
	public final Set<String> hidden = new TreeSet<>();
	public boolean playedBefore;
	public boolean online;
	private boolean dead;
	private Inventory open;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight, flying;
	private float fallDistance;
	private int food = 20, level;
	private Scoreboard scoreboard;

	public CraftPlayer(String name, UUID id, Location location) {
		super(new EntityPlayer(name), location);
		this.name = name;
		this.id = id;
	}

	@Override public EntityPlayer getHandle() { return (EntityPlayer) super.getHandle(); }
	@Override public String getName() { return name; }
	@Override public UUID getUniqueId() { return id; }
	@Override public boolean hasPlayedBefore() { return playedBefore; }
	@Override public boolean isOnline() { return online; }
	@Override public Server getServer() { return Bukkit.getServer(); }
	@Override public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	@Override public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println("[" + name + "] sound " + sound); }
	/**
	 * Asks PermissionsEx directly, bypassing the attachments and op defaults that Bukkit's player
	 * consults.
	 */
	@Override public boolean hasPermission(String permission) { return PermissionsEx.getPermissionManager().getUser(this).has(permission); }
	@Override public PlayerInventory getInventory() { return inventory; }
	@Override public Inventory getEnderChest() { return enderChest; }
	/**
	 * Gives the inventory itself, or null when none is open, where Bukkit gives an InventoryView
	 * that is never null.
	 */
	public Inventory getOpenInventory() { return open; }
	@Override public void setGameMode(GameMode mode) { gameMode = mode; }
	@Override public boolean getAllowFlight() { return allowFlight; }
	@Override public void setAllowFlight(boolean flight) { allowFlight = flight; }
	@Override public void setFlying(boolean flying) { this.flying = flying; }
	@Override public void setFallDistance(float distance) { fallDistance = distance; }
	@Override public void setFoodLevel(int food) { this.food = food; }
	@Override public void setLevel(int level) { this.level = level; }
	@Override public Scoreboard getScoreboard() { return scoreboard; }
	@Override public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
	@Override public void hidePlayer(Player player) { if (player != this) hidden.add(player.getName()); }
	@Override public void showPlayer(Player player) { hidden.remove(player.getName()); }
	@Override public boolean isDead() { return dead; }
	/** A dead player can't be teleported. */
	@Override public boolean teleport(Location to) { return !dead && super.teleport(to); }

	/**
	 * Fires no PlayerKickEvent, so a listener can't cancel the kick as it can in CraftBukkit.
	 */
	@Override
	public void kickPlayer(String message) {
		System.out.println("[" + name + "] kicked: " + message);
		CraftServer.get().quit(this);
	}

	/**
	 * Fires no InventoryOpenEvent and returns nothing, unlike CraftBukkit, where a listener may
	 * cancel the opening.
	 */
	@Override
	public void openInventory(Inventory inventory) {
		closeInventory();
		open = inventory;
		StringBuilder s = new StringBuilder("[" + name + "] opens \"" + inventory.getName() + "\" (" + inventory.getSize() + " slots)");
		for (int i = 0; i < inventory.getSize(); i++) if (inventory.getItem(i) != null) s.append("\n  ").append(i).append(": ").append(inventory.getItem(i));
		System.out.println(s);
	}

	@Override
	public void closeInventory() {
		if (open == null) return;
		Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this));
		open = null;
	}

	/** At 0 the player dies: he drops his items, PlayerDeathEvent names the player who hit him last. */
	@Override
	public void setHealth(double health) {
		super.setHealth(health);
		if (this.health > 0 || dead) return;
		dead = true;
		// Items and armor are wiped rather than dropped into the world.
		inventory.clear();
		inventory.setArmorContents(new ItemStack[4]);
		for (PotionEffect effect : getActivePotionEffects()) removePotionEffect(effect.getType());
		PlayerDeathEvent e = new PlayerDeathEvent(this, name + " died");
		Bukkit.getPluginManager().callEvent(e);
		if (e.getDeathMessage() != null) Bukkit.broadcastMessage(e.getDeathMessage());
		System.out.println("[" + name + "] died");
	}

	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void respawn() {
				if (!dead) return;
				System.out.println("[" + name + "] respawns");
				// Always the first world's spawn; a bed spawn is never considered, unlike
				// CraftBukkit.
				PlayerRespawnEvent e = new PlayerRespawnEvent(CraftPlayer.this, Bukkit.getWorlds().get(0).getSpawnLocation());
				Bukkit.getPluginManager().callEvent(e);
				dead = false;
				health = 20;
				food = 20;
				killer = null;
				teleport(e.getRespawnLocation());
			}
		};
	}

	/** His state, as the console shows it. */
	public String describe() {
		String p = "\n[" + name + "] ";
		StringBuilder s = new StringBuilder("[" + name + "] at " + location + " (time " + getWorld().getTime() + (getWorld().getPVP() ? ", PvP" : "") + "), health " + health + ", food " + food + ", " + gameMode
				+ (allowFlight ? ", may fly" : "") + (flying ? ", flying" : "") + ", fall distance " + fallDistance + ", level " + level + (dead ? ", dead" : ""));
		s.append(p).append("effects ").append(getActivePotionEffects());
		for (int i = 0; i < inventory.getSize(); i++) if (inventory.getItem(i) != null) s.append(p).append("slot ").append(i).append(": ").append(inventory.getItem(i));
		String[] armor = {"boots", "leggings", "chestplate", "helmet"};
		for (int i = 0; i < 4; i++) if (inventory.getArmorContents()[i] != null) s.append(p).append(armor[i]).append(": ").append(inventory.getArmorContents()[i]);
		if (scoreboard != null) s.append(p).append("sidebar ").append(String.join(" | ", scoreboard.renderSidebar()));
		s.append(p).append("last subtitle ").append(getHandle().playerConnection.last("Title SUBTITLE"));
		s.append(p).append("tab list ").append(getHandle().playerConnection.last("PlayerListHeaderFooter"));
		List<String> names = new ArrayList<>();
		for (Player o : Bukkit.getOnlinePlayers()) if (!hidden.contains(o.getName())) names.add(scoreboard == null ? o.getName() : scoreboard.render(o.getName()));
		s.append(p).append("tab list names ").append(names);
		s.append(p).append("can't see ").append(hidden);
		if (open != null) s.append(p).append("has open \"").append(open.getName()).append("\"");
		return s.toString();
	}
}
