/*
 * join, quit, type, dispatchCommand, reload and each clock tick take the server's lock, so they
 * never overlap; unlike CraftBukkit, chat here also runs under that lock, with no asynchronous
 * chat event.
 */
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.help.HelpTopic;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Stand-in Minecraft 1.8 server (not CraftBukkit): run in a server folder, it creates the worlds world, ASkyBlock and
 * EventArena, loads the plugins in plugins/ through their plugin.yml, ticks 20 times a second and reads console lines.
 */
public class CraftServer implements Server {
	private static CraftServer instance;

	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<UUID, CraftPlayer> players = new ConcurrentHashMap<>();
	private final Map<Integer, CraftEntity> entities = new ConcurrentHashMap<>();
	private final Map<String, PluginCommand> commands = new ConcurrentHashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboards = new ScoreboardManager();
	private final File knownFile = new File("players.yml");
	private final FileConfiguration known = YamlConfiguration.loadConfiguration(knownFile);
	private final CommandSender console = new CommandSender() {
		@Override public void sendMessage(String message) { System.out.println("[Console] " + message); }
	};

	public static void main(String[] args) throws IOException {
		new Console(start()).run(System.in);
	}

	/** Starts the server in the working directory, with its plugins enabled and its clock running. */
	public static synchronized CraftServer start() {
		if (instance != null) return instance;
		instance = new CraftServer();
		Bukkit.setServer(instance);
		for (String w : new String[] {"world", "ASkyBlock", "EventArena"}) instance.worlds.put(w, new World(w));
		PermissionsEx.setPermissionManager(new PermissionManager());
		instance.loadPlugins();
		Thread clock = new Thread(() -> {
			while (true) {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
				instance.tick(1);
			}
		}, "Server thread");
		clock.setDaemon(true);
		clock.start();
		System.out.println("[Server] Done: the stand-in server is running");
		return instance;
	}

	public static CraftServer get() { return instance; }

	/** N ticks pass, on the server thread's lock. */
	public synchronized void tick(int n) {
		for (int i = 0; i < n; i++) scheduler.tick();
	}

	private void loadPlugins() {
		File[] jars = new File("plugins").listFiles((dir, n) -> n.endsWith(".jar"));
		if (jars == null) return;
		Arrays.sort(jars);
		for (File jar : jars) {
			try {
				URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, CraftServer.class.getClassLoader());
				Map<?, ?> yml;
				try (InputStream in = loader.findResource("plugin.yml").openStream()) {
					yml = new Yaml().load(in);
				}
				if (yml.get("commands") instanceof Map) {
					for (Object label : ((Map<?, ?>) yml.get("commands")).keySet()) commands.put(label.toString().toLowerCase(), new PluginCommand());
				}
				JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
				plugins.add(plugin);
				System.out.println("[Server] Enabling " + yml.get("name"));
				plugin.onEnable();
			} catch (Exception | LinkageError e) {
				System.err.println("[Server] Could not load " + jar);
				e.printStackTrace();
			}
		}
	}

	@Override
	public synchronized void reload() {
		for (JavaPlugin p : plugins) {
			p.onDisable();
			pluginManager.unregisterAll(p);
			scheduler.cancelTasks(p);
		}
		plugins.clear();
		commands.clear();
		System.out.println("[Server] Reloading");
		loadPlugins();
	}

	/**
	 * Every player gets the offline-mode UUID built from his name, which CraftBukkit does only
	 * with online-mode off.
	 */
	static UUID offlineId(String name) { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }

	/** A player logs in and, if he may, joins; ping is his connection's. */
	public synchronized void join(String name, int ping) {
		UUID id = offlineId(name);
		CraftPlayer p = players.computeIfAbsent(id, k -> new CraftPlayer(name, id, worlds.get("world").getSpawnLocation()));
		// A second login of a player already online is refused here; Minecraft instead kicks the
		// player who is already online.
		if (p.online) {
			System.out.println("[" + name + "] is online already");
			return;
		}
		p.playedBefore = known.isSet("players." + id);
		p.getHandle().ping = ping;
		PlayerLoginEvent login = new PlayerLoginEvent(p);
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			System.out.println("[" + name + "] login refused: " + login.getKickMessage());
			return;
		}
		known.set("players." + id, name);
		try {
			known.save(knownFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		p.online = true;
		p.hidden.clear();
		p.setScoreboard(scoreboards.getMainScoreboard());
		PlayerJoinEvent e = new PlayerJoinEvent(p, "§e" + name + " joined the game.");
		pluginManager.callEvent(e);
		if (e.getJoinMessage() != null) broadcastMessage(e.getJoinMessage());
	}

	public synchronized void quit(CraftPlayer p) {
		if (!p.online) return;
		p.online = false;
		PlayerQuitEvent e = new PlayerQuitEvent(p, "§e" + p.getName() + " left the game.");
		pluginManager.callEvent(e);
		p.closeInventory();
		if (e.getQuitMessage() != null) broadcastMessage(e.getQuitMessage());
	}

	/** A line a player types: a /command or chat. */
	public synchronized void type(CraftPlayer p, String line) {
		if (line.startsWith("/")) {
			PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent(p, line);
			pluginManager.callEvent(e);
			// Dispatches the typed line, not the event's message, so a listener that rewrites the
			// command is ignored, unlike in CraftBukkit.
			if (!e.isCancelled() && !dispatchCommand(p, line.substring(1))) p.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			PlayerChatEvent e = new PlayerChatEvent(p, line);
			pluginManager.callEvent(e);
			// Broadcasts the typed line in a fixed format, ignoring any message or format a
			// listener set on the event.
			if (!e.isCancelled()) broadcastMessage("<" + p.getName() + "> " + line);
		}
	}

	@Override
	public synchronized boolean dispatchCommand(CommandSender sender, String line) {
		String[] parts = line.split(" ");
		String label = parts[0].toLowerCase();
		String[] args = Arrays.copyOfRange(parts, 1, parts.length);
		if (label.equals("pex") && sender == console) {
			PermissionsEx.getPermissionManager().onCommand(sender, args);
			return true;
		}
		PluginCommand c = commands.get(label);
		if (c == null) return false;
		try {
			c.execute(sender, label, args);
		} catch (RuntimeException e) {
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
			e.printStackTrace();
		}
		return true;
	}

	public void addEntity(CraftEntity e) {
		entities.put(e.getEntityId(), e);
		System.out.println("[" + e.getWorld().getName() + "] spawned " + e);
	}

	public void removeEntity(CraftEntity e) {
		entities.remove(e.getEntityId());
		System.out.println("[" + e.getWorld().getName() + "] removed " + e);
	}

	public CraftEntity getEntity(int id) { return entities.get(id); }

	@Override
	public Player getPlayer(String name) {
		Player found = getPlayerExact(name);
		if (found != null) return found;
		for (Player p : getOnlinePlayers()) {
			if (p.getName().toLowerCase().startsWith(name.toLowerCase()) && (found == null || p.getName().length() < found.getName().length())) found = p;
		}
		return found;
	}

	@Override
	public Player getPlayerExact(String name) {
		for (Player p : getOnlinePlayers()) if (p.getName().equalsIgnoreCase(name)) return p;
		return null;
	}

	@Override
	public Player getPlayer(UUID id) {
		CraftPlayer p = players.get(id);
		return p != null && p.online ? p : null;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		List<CraftPlayer> list = new ArrayList<>();
		// A fresh list each call, where CraftBukkit returns a live read-only view of its players.
		for (CraftPlayer p : players.values()) if (p.online) list.add(p);
		return list;
	}

	@Override
	public OfflinePlayer getOfflinePlayer(String name) {
		Player online = getPlayerExact(name);
		if (online != null) return online;
		for (OfflinePlayer p : getOfflinePlayers()) if (p.getName().equalsIgnoreCase(name)) return p;
		return new CraftOfflinePlayer(name, offlineId(name), false);
	}

	@Override
	public OfflinePlayer getOfflinePlayer(UUID id) {
		Player online = getPlayer(id);
		if (online != null) return online;
		return new CraftOfflinePlayer(known.getString("players." + id), id, known.isSet("players." + id));
	}

	@Override
	public OfflinePlayer[] getOfflinePlayers() {
		List<OfflinePlayer> list = new ArrayList<>();
		Object map = known.get("players");
		if (map instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) map).entrySet()) list.add(new CraftOfflinePlayer(e.getValue().toString(), UUID.fromString(e.getKey().toString()), true));
		return list.toArray(new OfflinePlayer[0]);
	}

	@Override
	public int broadcastMessage(String message) {
		System.out.println("[Broadcast] " + message);
		Collection<? extends Player> online = getOnlinePlayers();
		for (Player p : online) p.sendMessage(message);
		return online.size();
	}

	@Override public World getWorld(String name) { return worlds.get(name); }
	@Override public List<World> getWorlds() { return new ArrayList<>(worlds.values()); }
	@Override public BukkitScheduler getScheduler() { return scheduler; }
	@Override public PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Any size is accepted here; Bukkit rejects a chest size that is not a multiple of 9.
	 */
	@Override public Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
	@Override public ScoreboardManager getScoreboardManager() { return scoreboards; }
	@Override public CommandSender getConsoleSender() { return console; }
	@Override public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

	@Override
	public HelpMap getHelpMap() {
		// Topics come only from plugin.yml command labels, matched case-insensitively, so aliases
		// and built-in commands such as /help have none, while a real help map lists them.
		return topic -> topic.startsWith("/") && commands.containsKey(topic.substring(1).toLowerCase()) ? new HelpTopic() : null;
	}
}
