/*
 * Drives the ban commands through the ServerHelper harness: join adds a player of a rank, play
 * runs scripted actions and returns the output, and has, hasNot and count check it. Tests cover
 * kicks and refused logins, each code's duration, permanent and expired bans, and the refusals,
 * reading state back through MAIN_BANMANAGER and the BANSYSTEM table.
 */
package me.norvitix.nico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import me.norvitix.nico.main.MAIN_BANMANAGER;
import me.norvitix.nico.mysql.MYSQL_MYSQL;

import org.junit.Test;

public class BanTest extends ServerHelper {
	/**
	 * The chat prefix plugin messages start with; expected lines are built from it.
	 */
	private static final String PR = "§e§lSM §8» §7";

	@Test
	public void banKicksAndRefusesLoginUntilUnban() {
		join("BanAdmin", "SrMod");
		join("BanUser", "Spieler");
		String out = play("chat BanAdmin /ban BanUser 1", "join BanUser");
		assertTrue(MAIN_BANMANAGER.getBannedPlayers().contains("BanUser"));
		// Code 1 bans for fourteen days; a moment later the remaining time shows as 13 Tag(e) 23
		// Stunde(n), cut to whole hours.
		has(out, "[BanUser] kicked: ", "[BanAdmin] §7§oSpieler §8§o» §e§oBanUser", "[BanAdmin] §7§oGrund §8§o» §e§oHacking/Clientmods",
				"[BanUser] login refused: ", "§7Grund §8» §e§oHacking/Clientmods", "§7Dauer §8» §e§o§e13 Tag(e) 23 Stunde(n)");
		out = play("chat BanAdmin /unban BanUser", "join BanUser");
		has(out, "[BanAdmin] §7§oSpieler §8§o» §e§oBanUser", "[BanUser] " + PR + "Willkommen auf dem");
		hasNot(out, "login refused");
	}

	@Test
	public void banCodesSetTheirDurations() {
		join("BdMod", "Mod");
		// Expected lengths for codes 1 to 4 in milliseconds: 14 days, permanent as -1, 5 days and
		// one hour; code 3 is 5*24*3600*1000 = 432000000.
		long[] expected = {14L * 24 * 3600 * 1000, -1, 5L * 24 * 3600 * 1000, 3600 * 1000};
		for (int code = 1; code <= 4; code++) {
			join("BdUser" + code, "Spieler");
			play("chat BdMod /ban BdUser" + code + " " + code);
			long end = MAIN_BANMANAGER.getEnd(uuid("BdUser" + code));
			// The stored end is absolute, so it is compared with now plus the span, allowing ten
			// seconds for the commands to run.
			if (expected[code - 1] == -1) assertEquals(-1, end);
			else assertTrue("code " + code, Math.abs(end - System.currentTimeMillis() - expected[code - 1]) < 10000);
		}
	}

	@Test
	public void permanentBanHoldsAtEveryLogin() {
		join("PbMod", "Mod");
		join("PbUser", "Spieler");
		// Joining twice checks that the permanent ban refuses each login rather than being lifted
		// after the first.
		String out = play("chat PbMod /ban PbUser 2", "join PbUser", "join PbUser");
		assertEquals(2, count(out, "[PbUser] login refused: "));
		has(out, "§7Dauer §8» §e§o§e§oPERMANENT");
		assertTrue(MAIN_BANMANAGER.isBanned(uuid("PbUser")));
	}

	@Test
	public void expiredBanIsLiftedAtJoin() {
		join("EbMod", "Mod");
		join("EbUser", "Spieler");
		play("chat EbMod /ban EbUser 4");
		// Moves the stored end one second into the past, so the next join meets an expired ban
		// without waiting an hour.
		MYSQL_MYSQL.update("UPDATE BANSYSTEM SET ENDE=" + (System.currentTimeMillis() - 1000) + " WHERE UUID='" + uuid("EbUser") + "'");
		String out = play("join EbUser");
		hasNot(out, "login refused");
		assertFalse(MAIN_BANMANAGER.isBanned(uuid("EbUser")));
	}

	@Test
	public void banAndUnbanRefusals() {
		join("BrMod", "Mod");
		join("BrSrMod", "SrMod");
		join("BrUser", "Spieler");
		// In order: an unknown player, code 7, no code, a ban from a Spieler, a code 3 ban, the
		// same ban again, an unban by the Mod, an unban of an unbanned player and a ban from the
		// console.
		String out = play("chat BrMod /ban Niemand 1", "chat BrMod /ban BrUser 7", "chat BrMod /ban BrUser", "chat BrUser /ban BrMod 1",
				"chat BrMod /ban BrUser 3", "chat BrMod /ban BrUser 3", "chat BrMod /unban BrUser", "chat BrSrMod /unban BrMod", "ban BrUser 1");
		has(out, "[BrMod] " + PR + "§cDieser Spieler war noch nie auf dem Server!", "[BrMod] " + PR + "§cNutze: /ban <Spieler> 1/2/3/4/5",
				"[BrUser] " + PR + "§cDas hättest du wohl gerne!", "[BrMod] " + PR + "§cDieser Spieler hat bereits einen ban!",
				"[BrSrMod] " + PR + "§cDieser Spieler hat keinen ban!", "[Console] Nein!");
		// Both code 7 and the missing code answer with the usage line, hence two.
		assertEquals(2, count(out, "[BrMod] " + PR + "§cNutze: /ban"));
		// The Mod's unban left the code 3 ban in place.
		assertTrue(MAIN_BANMANAGER.isBanned(uuid("BrUser")));
	}
}
