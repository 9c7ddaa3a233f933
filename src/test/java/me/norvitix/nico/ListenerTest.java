/*
 * Checks the server-wide listeners through the scripted server: what a first and a later join
 * send, staff join and quit announcements, hit messages with hearts, cancelled weather, the
 * command blocker, free item signs, the timed broadcasts and the info commands. Expected text is
 * matched piece by piece with has, hasNot and count on the collected output.
 */
package me.norvitix.nico;

import static org.junit.Assert.assertEquals;

import me.norvitix.nico.cmd.CMD_SETSPAWN;
import me.norvitix.nico.mysql.MYSQL_STATSSQL;

import org.bukkit.Bukkit;
import org.junit.Test;

public class ListenerTest extends ServerHelper {
	private static final String PR = "§e§lSM §8» §7";

	@Test
	public void firstJoinGivesTheKitWelcomeTabSidebarAndSpawn() {
		// join's own output is kept and added to the show output, since the first-join messages
		// come during the join itself.
		String out = join("FjUser", "Spieler") + play("show FjUser");
		has(out, "[FjUser] packet CustomPayload LABYMOD", "[FjUser] packet PlayerListHeaderFooter header=§6§m", "§8< §eCRAFTNODE.EXAMPLE §8>",
				"[FjUser] " + PR + "§lWillkommen, §6§lFjUser §7§lauf §e§lCraftNode.example §8[§c#" + Bukkit.getOfflinePlayers().length + "§8]",
				"[FjUser] slot 0: DIAMOND_SWORD x1 \"§6Neuling-Kit\"", "[FjUser] slot 25: POTION:8258", "[FjUser] slot 26: COOKED_BEEF x32 \"§6Neuling-Kit\"", "[FjUser] at " + CMD_SETSPAWN.getSpawn() + " (",
				"[FjUser] sidebar §e§lFjUser");
		// A new player starts with 100 coins in the stats table.
		assertEquals(100, (int) MYSQL_STATSSQL.getMünzen(uuid("FjUser")));
	}

	@Test
	public void laterJoinWelcomesAndStaffIsAnnounced() {
		join("LjDev", "Dev");
		join("LjUser", "Spieler");
		String out = play("quit LjDev", "join LjDev", "show LjDev");
		// A Dev's quit and join are announced to others, the join with a wither sound, and a later
		// join gets the short welcome instead of the first-join one.
		has(out, "[LjUser] §c§l- §8» §eLjDev §7ist nun §coffline!", "[LjUser] " + PR + "§eLjDev §7ist nun §aonline!", "[LjUser] sound WITHER_SPAWN",
				"[LjDev] " + PR + "Willkommen auf dem §e§lCraftNode.example §7Server!", "[LjDev] sidebar §e§lLjDev", "[LjDev] packet PlayerListHeaderFooter");
		hasNot(out, "§lWillkommen, §6§lLjDev");
		out = play("quit LjUser", "join LjUser");
		// A Spieler's quit and join give neither an announcement nor the default joined or left
		// lines.
		hasNot(out, "LjUser §7ist nun", "LjUser joined", "LjUser left");
	}

	@Test
	public void hitShowsTheVictimsHearts() {
		join("HhA", "Spieler");
		join("HhB", "Spieler");
		// Each hit of 4 takes health from 20 to 16, then 12, and the message shows half of it as
		// hearts: 8, then 6.
		has(play("hit HhA HhB 4", "hit HhA HhB 4"), "[HhA] " + PR + "§3HhB: §e❤❤❤❤❤❤❤❤ §8§o(§c§o8§8§o)", "[HhA] " + PR + "§3HhB: §e❤❤❤❤❤❤ §8§o(§c§o6§8§o)");
	}

	@Test
	public void weatherChangesAreCancelled() {
		// Weather changes are cancelled in each world, including the one named ASkyBlock.
		has(play("weather world", "weather ASkyBlock"), "[world] weather change cancelled", "[ASkyBlock] weather change cancelled");
	}

	@Test
	public void commandBlockerAndUnknownCommands() {
		join("CbUser", "Spieler");
		join("CbDev", "Dev");
		// Five blocked commands for a Spieler, an unknown warp, the same /pl for a Dev, which is
		// answered as unknown, and a made-up command.
		String out = play("chat CbUser /pl", "chat CbUser /w x", "chat CbUser /whisper x", "chat CbUser /help", "chat CbUser /me", "chat CbUser /warp nix",
				"chat CbDev /pl", "chat CbUser /gibtsnicht");
		assertEquals(5, count(out, "[CbUser] " + PR + "§cDas hättest du wohl gerne!"));
		has(out, "[CbUser] " + PR + "§cDer Warp §enix §cexistiert nicht!", "[CbDev] " + PR + "§cDer Befehl §e/pl §cexistiert nicht!",
				"[CbUser] " + PR + "§cDer Befehl §e/gibtsnicht §cexistiert nicht!");
		// The server's own Unknown command text never appears, and the Spieler's /pl gets the
		// refusal rather than the unknown-command line.
		hasNot(out, "Unknown command", "[CbUser] " + PR + "§cDer Befehl §e/pl");
	}

	@Test
	public void freeSignsGiveTheirItem() {
		join("FsDev", "Dev");
		// Sign lines are split at |: a header tag, an item id with optional data after the colon,
		// and an amount; lowercase [sm] is accepted too.
		String out = play("sign FsDev 10 64 10 [SM]|35:14|16|", "use FsDev 10 64 10", "sign FsDev 11 64 10 [sm]|46|64|", "use FsDev 11 64 10");
		// A valid sign is rewritten with a coloured header, and using it opens a nine-slot window
		// with the item in slot 4.
		has(out, "placed a sign: SIGN_POST at world 10 64 10 lines §8[§eSkyMage§8] | §435:14 | §416 | ", "[FsDev] opens \"§e§lNorviTix-Schilder:\" (9 slots)\n  4: WOOL:14 x16",
				"lines §8[§eSkyMage§8] | §446 | §464 | ", "\n  4: TNT x64");
	}

	@Test
	public void freeSignsAreCheckedBeforeTheyWork() {
		join("FvDev", "Dev");
		join("FvUser", "Spieler");
		String out = play("sign FvUser 1 64 20 [SM]|1|1|", "sign FvDev 2 64 20 [SM]||5|", "sign FvDev 3 64 20 [SM]|9999|5|", "sign FvDev 4 64 20 [SM]|abc|5|",
				"sign FvDev 5 64 20 [SM]|1:x|5|", "sign FvDev 6 64 20 [SM]|1||", "sign FvDev 7 64 20 [SM]|1|0|", "sign FvDev 8 64 20 [SM]|1|65|", "sign FvDev 9 64 20 Hallo|Welt||");
		// Eight of the nine signs are refused and their block becomes AIR; only the sign without a
		// header tag stays as written.
		assertEquals(8, count(out, "placed a sign: AIR at"));
		has(out, "[FvUser] " + PR + "§cDas hättest du wohl gerne!", "§cBitte gebe eine Item-ID an!", "placed a sign: SIGN_POST at world 9 64 20 lines Hallo | Welt |  | ");
		// Three bad ids: 9999, abc and 1:x.
		assertEquals(3, count(out, "§cDiese Item-ID gibt es nicht!"));
		// Three bad amounts, missing, 0 and 65, so the amount must lie from 1 to 64.
		assertEquals(3, count(out, "§cBitte gebe eine Anzahl an!"));
	}

	@Test
	public void autobroadcastNamesSixMessagesInTurn() {
		join("AbcUser", "Spieler");
		StringBuilder out = new StringBuilder();
		// Six waits of 1200, with one broadcast expected per wait, so all six texts appear.
		for (int i = 0; i < 6; i++) out.append(play("wait 1200"));
		has(out.toString(), "[AbcUser] §4✦ §8» §7Möchtest du §eVorteile §7haben und den Server unterstützen? Mach einfach §e/Spenden",
				"[AbcUser] §4✦ §8» §7Möchtest du mit anderen Leuten reden?", "[AbcUser] §4✦ §8» §7Du hast einen §eHacker §7gefunden? Mach einfach §e/Report",
				"[AbcUser] §4✦ §8» §7Brauchst du Hilfe? Mach einfach §e/Support", "[AbcUser] §4✦ §8» §7Events sind jeden §eSamstag §7um §e18:00 Uhr",
				"[AbcUser] §4✦ §8» §7Möchtest du coole §eIteams §7erhalten? Mach einfach §e/Vote");
	}

	@Test
	public void infoTextsAndPing() {
		// join ItUser 37 gives the player a ping of 37, which /ping then reports as 37ms.
		String out = play("join ItUser 37", "chat ItUser /bewerben", "chat ItUser /skype", "chat ItUser /ts", "chat ItUser /vote", "chat ItUser /yt",
				"chat ItUser /youtube", "chat ItUser /youtuber", "chat ItUser /ping");
		has(out, "[ItUser] §6§m          §7§m          §8§m          §8< §e§lBEWERBEN", "[ItUser] §7E-Mail: §ebewerbung@team.example",
				"[ItUser] " + PR + "Skype-Account §8» §eDemo_Handle//Owner", "[ItUser] " + PR + "Unsere Teamspeak IP §8» §evoice.example",
				"[ItUser] §e#1 §7/ §chttps://vote.example/1", "[ItUser] " + PR + "Dein Ping beträgt §e37ms§7!");
		// The three YouTube aliases give six matches of the header together.
		assertEquals(6, count(out, "§8< §e§lYOUTUBE §8>"));
	}
}
