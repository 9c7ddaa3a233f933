/*
 * Checks the staff and rank commands end to end. Each test joins players with groups, plays chat
 * and console lines, and looks for substrings in the captured output. A leading "[Name]" marks the
 * player who received a line. Some tests also read server state directly, such as world time, PvP,
 * the vanish set and the whitelist.
 */
package me.norvitix.nico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.norvitix.nico.API.API_WHITELIST;
import me.norvitix.nico.cmd.CMD_VANISH;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.junit.Test;

public class StaffTest extends ServerHelper {
	/**
	 * The message prefix the plugin's replies start with. Expected strings are built from it so
	 * they match exactly.
	 */
	private static final String PR = "§e§lSM §8» §7";

	/**
	 * A Mod may set day but is refused night, so every world stays at 500. Only the SrMod's /night
	 * moves every world to 15000.
	 */
	@Test
	public void dayAndNightSetTheTimeOfTheThreeWorlds() {
		join("DnMod", "Mod");
		join("DnSr", "SrMod");
		String out = play("chat DnMod /day", "chat DnMod /night");
		has(out, "[DnSr] " + PR + "Die §eServerzeit §7wurde auf §eTag §7geändert!", "[DnMod] " + PR + "§cDas hättest du wohl gerne!");
		for (World w : Bukkit.getWorlds()) assertEquals(500, w.getTime());
		has(play("chat DnSr /night"), "[DnMod] " + PR + "Die §eServerzeit wurde auf §eNacht §7geändert!");
		for (World w : Bukkit.getWorlds()) assertEquals(15000, w.getTime());
	}

	/**
	 * Turning PvP off a second time and an unknown argument each give their own reply. While PvP
	 * is off, the hit is blocked. After "an", the same hit produces a message naming the attacker.
	 */
	@Test
	public void pvpIsSwitchedInAllWorlds() {
		join("PvDev", "Dev");
		join("PvUser", "Spieler");
		String out = play("chat PvDev /pvp aus", "hit PvUser PvDev", "chat PvDev /pvp aus", "chat PvDev /pvp x");
		has(out, "[PvUser] " + PR + "PvP wurde in allen Welten §cDeaktiviert§7!", "[PvUser] PvP is off in world", "§cPvP ist breits Deaktiviert!", "§cNutze: /pvp an/aus");
		for (World w : Bukkit.getWorlds()) assertFalse(w.getPVP());
		out = play("chat PvDev /pvp an", "hit PvUser PvDev");
		has(out, "PvP wurde in allen Welten §aAktiviert§7!", "[PvUser] " + PR + "§3PvDev: §e");
		for (World w : Bukkit.getWorlds()) assertTrue(w.getPVP());
	}

	/**
	 * The Magic player is refused flight in the spawn world and allowed it once moved into
	 * ASkyBlock, which show confirms with "may fly". The Mod may fly where he joined.
	 */
	@Test
	public void flyOnlyOnTheIslandUnlessMod() {
		join("FlMagic", "Magic");
		join("FlMod", "Mod");
		String out = play("chat FlMagic /fly an", "move FlMagic 0 70 0 ASkyBlock", "chat FlMagic /fly an", "show FlMagic", "chat FlMagic /fly aus", "chat FlMod /fly an");
		has(out, "[FlMagic] " + PR + "§cDu kannst nur auf deiner Insel Fliegen!", "[FlMagic] " + PR + "Fly-Modus wurde §aAktiviert§7!", "[FlMagic] at ASkyBlock 0.0 70.0 0.0",
				", may fly", "[FlMagic] " + PR + "Fly-Modus wurde §cDeaktiviert§7!", "[FlMod] " + PR + "Fly-Modus wurde §aAktiviert§7!");
	}

	/**
	 * The SrMod may change only his own mode; his attempt on GmUser is refused. The Dev may set
	 * another player's mode. Spieler is refused, and an unknown mode number gives the usage line.
	 */
	@Test
	public void gamemodeForSelfAndForOthers() {
		join("GmSr", "SrMod");
		join("GmDev", "Dev");
		join("GmUser", "Spieler");
		String out = play("chat GmSr /gm 1", "show GmSr", "chat GmSr /gamemode 0 GmUser", "chat GmDev /gm 3 GmUser", "show GmUser", "chat GmUser /gm 1", "chat GmSr /gm 9");
		has(out, "[GmSr] " + PR + "Du bist nun im Modus: §eKREATIV", "food 20, CREATIVE", "[GmSr] " + PR + "§cDas hättest du wohl gerne!",
				"§eGmUser §7ist nun im Modus: §eSPECTATOR", "food 20, SPECTATOR", "[GmUser] " + PR + "§cDas hättest du wohl gerne!", "§cNutze: /gm 1/2/3/0");
	}

	/**
	 * Vanish hides the player from those already online and from later joiners, and gives
	 * INVISIBILITY. A second /v reverses both. Quitting while vanished must remove him from
	 * CMD_VANISH.spectator, so he is visible after rejoining.
	 */
	@Test
	public void vanishHidesFromEveryoneAndFromJoiners() {
		join("VaSup", "Sup");
		join("VaUser", "Spieler");
		String out = play("chat VaSup /v", "show VaUser", "show VaSup", "join VaLate", "show VaLate");
		has(out, "Du bist nun §aunsichtbar§7!", "[VaUser] can't see [VaSup]", "effects [INVISIBILITY", "[VaLate] can't see [VaSup]");
		out = play("chat VaSup /v", "show VaUser", "show VaSup");
		has(out, "Du bist nun wieder §csichtbar§7!", "[VaUser] can't see []", "[VaSup] effects []");
		out = play("chat VaSup /v", "quit VaSup", "join VaSup", "show VaUser");
		assertTrue(CMD_VANISH.spectator.isEmpty());
		has(out, "[VaUser] can't see []");
	}

	/**
	 * Exactly one ping reply and one chat broadcast after /rl show that the reload enabled the
	 * plugin without registering its commands or chat handling twice.
	 */
	@Test
	public void reloadEnablesThePluginOnceMore() {
		join("RlDev", "Dev");
		String out = play("chat RlDev /rl", "chat RlDev /ping", "chat RlDev hallo");
		has(out, "Der Server wird §eneu geladen§7!", "[Server] Enabling NorviTix", "§aDer Server wurde erfolgreich neu geladen!");
		assertEquals(1, count(out, "Dein Ping beträgt"));
		assertEquals(1, count(out, "[Broadcast] §bDev §7❘ §bRlDev §8» §ehallo"));
	}

	/**
	 * With only a team member online, he is picked but does not count. After RdUser joins, 30
	 * tries give the random pick many chances to land on him at least once.
	 */
	@Test
	public void randomPicksAnOnlinePlayerButNotTheTeam() {
		join("RdDev", "Dev");
		has(play("chat RdDev /random"), "§eRdDev §7wurde zufällig ausgewählt!", "Da dieser Spieler ein Teammitglied ist, zählt dies nicht!");
		join("RdUser", "Spieler");
		String[] lines = new String[30];
		java.util.Arrays.fill(lines, "chat RdDev /random");
		has(play(lines), "[RdUser] " + PR + "Der Spieler §eRdUser §7wurde zufällig ausgewählt!");
	}

	/**
	 * The first /ec is refused for Spieler. /rang sets the group through the console, so exactly
	 * one refusal proves the second /ec was allowed.
	 */
	@Test
	public void rangBroadcastsAndSetsTheGroup() {
		join("RgDev", "Dev");
		join("RgUser", "Spieler");
		String out = play("chat RgUser /ec", "chat RgDev /rang RgUser titan", "chat RgUser /ec");
		has(out, "[RgUser] §7Der Spieler §e§oRgUser §7hat einen neuen Rang erhalten!", "[RgUser] §7Rang: §e§otitan", "[Console] User RgUser is now in group titan",
				"[RgUser] opens \"container.enderchest\"");
		assertEquals(1, count(out, "[RgUser] " + PR + "§cDas hättest du wohl gerne!"));
	}

	/**
	 * The reason is joined from the arguments. The Mod is kicked too, and only the Dev is still
	 * online afterwards.
	 */
	@Test
	public void kickallKicksAllButDevs() {
		join("KaDev", "Dev");
		join("KaUser", "Spieler");
		join("KaMod", "Mod");
		String out = play("chat KaDev /kickall Wartung heute");
		has(out, "[KaUser] kicked: ", "Grund §8» §eWartung heute\n", "[KaMod] kicked: ", "[KaDev] " + PR + "Es wurden alle §eSpieler §7vom §eServer §7gekickt!");
		assertNull(Bukkit.getPlayerExact("KaUser"));
		assertTrue(Bukkit.getPlayerExact("KaDev") != null);
	}

	/**
	 * A second report of the same player is refused, and a team member can't be reported. The list
	 * opens a 36-slot inventory with a head per report showing status and reporter.
	 */
	@Test
	public void reportsAreListedForTheTeam() {
		join("RpUser", "Spieler");
		join("RpCheat", "Spieler");
		join("RpMod", "Mod");
		String out = play("chat RpUser /report RpCheat", "chat RpUser /report RpCheat", "chat RpUser /report RpMod", "chat RpMod /report list");
		has(out, "§aDu hast §eRpCheat §afür §eHacking §areportet!", "§cDieser Spieler wurde bereits reportet!", "§cDu kannst kein Teammitglied reporten!",
				"[RpMod] opens \"§c§lReports\" (36 slots)", "SKULL_ITEM:3 x1 \"§6RpCheat\" lore[, §3Status: §e§aOnline, §3Von §eRpUser] owner RpCheat");
	}

	/**
	 * Before /setmotd, the server list shows a placeholder. The & code is turned into §, and the
	 * saved text appears as the second MOTD line.
	 */
	@Test
	public void motdIsSavedAndShownOnThePing() {
		join("MoDev", "Dev");
		String out = play("serverlist", "chat MoDev /setmotd &aNeue Welt", "serverlist");
		has(out, "§c§lKeine MOTD wurde gesetzt! | max players 1", "Deine Neue MOTD: §8» §f§aNeue Welt",
				"[Server list] §6§lGAMEHOST.EXAMPLE §8» §7Dein §eSkyPvP §7Server §8× §a1.8.x\n§8» §aNeue Welt | max players 1");
	}

	/**
	 * While the whitelist is on, the stranger is refused and the listed friend gets in. Once the
	 * friend is removed and the whitelist is off, the stranger's second join succeeds, so "login
	 * refused" appears exactly once.
	 */
	@Test
	public void whitelistRefusesLoginWhileOn() {
		join("WlDev", "Dev");
		String out = play("chat WlDev /whitelist add WlFriend", "chat WlDev /whitelist add WlFriend", "chat WlDev /whitelist list", "chat WlDev /whitelist an",
				"join WlStranger", "join WlFriend", "chat WlDev /whitelist remove WlFriend", "chat WlDev /whitelist aus", "join WlStranger");
		has(out, "Der Spieler §eWlFriend §7wurde gewhitelistet.", "§cDieser Spieler ist bereits auf der Whitelist!", "[WlDev] " + PR + "§eWlFriend",
				"Die §eWhitelist §7wurde §aAktiviert§7!", "[WlStranger] login refused: ", "§c§lWartungsmodus!", "[WlFriend] " + PR + "§l",
				"von der Whitelist entfernt!", "Die §eWhitelist §7wurde §cDeaktiviert§7!");
		assertEquals(1, count(out, "login refused"));
		assertFalse(API_WHITELIST.isWhitelist("WlFriend"));
	}

	/**
	 * lines holds 12 + 11 = 23 entries. Indexes 0 to 11 play each command from the console, and 12
	 * to 22 play the first 11 as NrUser, so ping is sent only by the console. This gives 12
	 * console refusals and 11 rank refusals.
	 */
	@Test
	public void newCommandsNeedTheirRankAndAPlayer() {
		join("NrUser", "Spieler");
		String[] cmds = {"setspawn", "v", "globalmute", "bc x", "rl", "ec", "feed", "heal", "hat", "rename x", "giveall", "ping"};
		String[] lines = new String[cmds.length * 2 - 1];
		for (int i = 0; i < cmds.length; i++) {
			lines[i] = cmds[i];
			if (i < cmds.length - 1) lines[cmds.length + i] = "chat NrUser /" + cmds[i];
		}
		String out = play(lines);
		assertEquals(12, count(out, "[Console] Nein!"));
		assertEquals(11, count(out, "[NrUser] " + PR + "§cDas hättest du wohl gerne!"));
	}

	/**
	 * The golem's entity id is taken from the spawn message and used for the entity, use and hit
	 * lines. The tester's clicks must not take items, the Dev gets the not-ready reply, and 100
	 * damage must not remove the golem.
	 */
	@Test
	public void shopGolemOpensTheShopForTheTester() {
		join("ShDev", "Dev");
		join("ShopTester", "Spieler");
		Matcher m = Pattern.compile("spawned IronGolem #(\\d+)").matcher(play("chat ShDev /setshop"));
		assertTrue(m.find());
		String out = play("entity " + m.group(1));
		has(out, " \"§8> §6Shop §7§oBETA §8<\" (name shown) at world", ", no AI");
		out = play("use ShopTester " + m.group(1), "click ShopTester 1", "click ShopTester 0", "use ShDev " + m.group(1), "hit ShDev " + m.group(1) + " 100");
		has(out, "[ShopTester] opens \"§eSkyPvP §8» §7§oShop\" (27 slots)", "  25: COOKIE x1 \"§e§lKeks\"", "[ShDev] " + PR + "§cDer Shop ist noch in Arbeit!");
		hasNot(out, "[ShopTester] takes", "removed IronGolem");
	}
}
