/*
 * Stands in for players' clients and the server console: each input line is turned by hand into
 * the event or state change that a real server would build from network packets, and it runs while
 * holding the server's lock.
 */
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

/** The stand-in server's console: a person (or a test) plays the plugin from here, a line at a time. */
public class Console {
	public static final String HELP = String.join("\n",
			"join <name> [ping]            a player logs in and joins",
			"quit <name>                   he leaves",
			"chat <name> <text>            he types a line: /command or chat",
			"move <name> <x> <y> <z> [world]",
			"hit <name> <player|entity id> [damage]",
			"die <name> [killer]",
			"give <name> <material|id> [amount] [damage]",
			"click <name> <slot> [left|right]   a click in his open inventory",
			"close <name>                  he closes it",
			"sign <name> <x> <y> <z> <line>|<line>|<line>|<line>   he places a sign",
			"use <name> <x> <y> <z>  or  use <name> <entity id>    a right click",
			"vote <name>                   a Votifier vote arrives",
			"serverlist                    the server list is pinged",
			"weather <world>               the weather wants to change",
			"wait <ticks>                  that many ticks pass (20 a second)",
			"show <name>                   his state",
			"block <x> <y> <z> [world]     a block",
			"entity <id>                   an entity",
			"stop",
			"anything else is a console command, e.g. pex user <name> group set|add <group>");

	private final CraftServer server;

	public Console(CraftServer server) { this.server = server; }

	public void run(InputStream in) throws IOException {
		System.out.println(HELP);
		BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		String line;
		while ((line = r.readLine()) != null && handle(line)) {
		}
		System.out.println("[Server] Stopping");
		System.exit(0);
	}

	/** Plays one line on the server thread; false for stop. */
	public boolean handle(String line) {
		synchronized (server) {
			try {
				return play(line.trim());
			} catch (RuntimeException e) {
				System.out.println("[Console] cannot do '" + line + "': " + e);
				return true;
			}
		}
	}

	private boolean play(String line) {
		String[] a = line.split(" ");
		PluginManager events = Bukkit.getPluginManager();
		switch (a[0]) {
		case "":
			return true;
		case "stop":
			return false;
		case "join":
			server.join(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 0);
			return true;
		case "serverlist":
			// The MOTD and player cap are fixed here, where a real server reads both from its
			// settings.
			ServerListPingEvent ping = new ServerListPingEvent("A Minecraft Server", 20);
			events.callEvent(ping);
			System.out.println("[Server list] " + ping.getMotd() + " | max players " + ping.getMaxPlayers());
			return true;
		case "vote":
			events.callEvent(new VotifierEvent(new Vote(a[1])));
			return true;
		case "weather":
			// Bukkit's WeatherChangeEvent names the world and the new weather; this one carries
			// neither, so the world argument is only printed.
			WeatherChangeEvent w = new WeatherChangeEvent();
			events.callEvent(w);
			System.out.println("[" + a[1] + "] weather change " + (w.isCancelled() ? "cancelled" : "happens"));
			return true;
		case "wait":
			server.tick(Integer.parseInt(a[1]));
			return true;
		case "block":
			System.out.println("[Console] " + block(a, 1, a.length > 4 ? Bukkit.getWorld(a[4]) : Bukkit.getWorld("world")));
			return true;
		case "entity":
			System.out.println("[Console] " + server.getEntity(Integer.parseInt(a[1])));
			return true;
		case "quit": case "chat": case "move": case "hit": case "die": case "give": case "click": case "close": case "sign": case "use": case "show":
			CraftPlayer p = (CraftPlayer) Bukkit.getPlayerExact(a[1]);
			if (p == null) System.out.println("[Console] " + a[1] + " is not online");
			else act(p, a, line);
			return true;
		default:
			if (!Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line)) System.out.println("[Console] unknown line; the lines are:\n" + HELP);
			return true;
		}
	}

	private void act(CraftPlayer p, String[] a, String line) {
		PluginManager events = Bukkit.getPluginManager();
		switch (a[0]) {
		case "quit":
			server.quit(p);
			break;
		case "chat":
			server.type(p, line.split(" ", 3)[2]);
			break;
		case "move":
			World world = a.length > 5 ? Bukkit.getWorld(a[5]) : p.getWorld();
			PlayerMoveEvent move = new PlayerMoveEvent(p, p.getLocation(), new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4])));
			events.callEvent(move);
			if (!move.isCancelled() && !p.isDead()) p.teleport(move.getTo());
			break;
		case "hit":
			CraftEntity target = a[2].matches("\\d+") ? server.getEntity(Integer.parseInt(a[2])) : (CraftEntity) Bukkit.getPlayerExact(a[2]);
			if (target instanceof Player && !p.getWorld().getPVP()) {
				System.out.println("[" + p.getName() + "] PvP is off in " + p.getWorld().getName());
				break;
			}
			// Health drops by the raw damage, with none of the armour or other reductions a real
			// server applies.
			double damage = a.length > 3 ? Double.parseDouble(a[3]) : 2;
			EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(p, target, damage);
			events.callEvent(hit);
			if (hit.isCancelled()) break;
			target.setKiller(p);
			target.setHealth(target.getHealth() - damage);
			break;
		case "die":
			p.setKiller(a.length > 2 ? Bukkit.getPlayerExact(a[2]) : null);
			p.setHealth(0);
			break;
		case "give":
			Material m = a[2].matches("\\d+") ? Material.getMaterial(Integer.parseInt(a[2])) : Material.valueOf(a[2].toUpperCase());
			ItemStack item = new ItemStack(m, a.length > 3 ? Integer.parseInt(a[3]) : 1, a.length > 4 ? Short.parseShort(a[4]) : 0);
			p.getInventory().addItem(item);
			System.out.println("[" + p.getName() + "] gets " + item);
			break;
		case "click":
			Inventory open = p.getOpenInventory();
			if (open == null) {
				System.out.println("[" + p.getName() + "] has no inventory open");
				break;
			}
			int slot = Integer.parseInt(a[2]);
			InventoryClickEvent click = new InventoryClickEvent(p, open, slot, a.length > 3 && a[3].equals("right") ? ClickType.RIGHT : ClickType.LEFT);
			events.callEvent(click);
			// A real left click lifts the item onto the cursor; here an uncancelled click moves it
			// straight into the player's inventory.
			if (!click.isCancelled() && open.getItem(slot) != null) {
				System.out.println("[" + p.getName() + "] takes " + open.getItem(slot));
				p.getInventory().addItem(open.getItem(slot));
				open.setItem(slot, null);
			}
			break;
		case "close":
			p.closeInventory();
			break;
		case "sign":
			Block b = p.getWorld().getBlockAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
			b.setType(Material.SIGN_POST);
			String text = a.length > 5 ? line.split(" ", 6)[5] : "";
			String[] lines = Arrays.copyOf((text + "|||").split("\\|", -1), 4);
			SignChangeEvent sign = new SignChangeEvent(b, p, lines);
			events.callEvent(sign);
			if (!sign.isCancelled() && b.getState() instanceof Sign) {
				Sign s = (Sign) b.getState();
				for (int i = 0; i < 4; i++) s.setLine(i, sign.getLine(i));
				s.update();
			}
			System.out.println("[" + p.getName() + "] placed a sign: " + b);
			break;
		case "use":
			if (a.length > 4) events.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, block(a, 2, p.getWorld())));
			else events.callEvent(new PlayerInteractEntityEvent(p, server.getEntity(Integer.parseInt(a[2]))));
			break;
		default:
			System.out.println(p.describe());
		}
	}

	private static Block block(String[] a, int from, World world) {
		return world.getBlockAt(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
	}
}
