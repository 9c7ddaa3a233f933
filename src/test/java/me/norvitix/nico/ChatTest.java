/*
 * Checks chat features through the scripted server: private messages, team chat, group-based chat
 * formatting, global mute, broadcasts, clearing the chat, and mutes with their durations and
 * refusals. Each test joins fresh players with a rank, plays a list of actions and matches the
 * collected output; mute expiry is forced by editing the MUTESYSTEM table directly.
 */
package me.norvitix.nico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import me.norvitix.nico.main.MAIN_MUTEMANAGER;
import me.norvitix.nico.mysql.MYSQL_MYSQL;

import org.junit.Test;

public class ChatTest extends ServerHelper {
	private static final String PR = "§e§lSM §8» §7";

	@Test
	public void msgReachesBothSides() {
		join("MsgA", "Spieler");
		join("MsgB", "Spieler");
		String out = play("chat MsgA /msg MsgB hallo du");
		// Sender and receiver see different lines: Ich -> target on one side, sender -> Mir on the
		// other.
		has(out, "[MsgA] §e§lMSG §8» §7§oIch §8-> §7§oMsgB §8» §challo du", "[MsgB] §e§lMSG §8» §8§oMsgA §8-> §7§oMir §8» §challo du");
	}

	@Test
	public void teamChatReachesTheTeamOnly() {
		join("TcMod", "Mod");
		join("TcUser", "Spieler");
		String out = play("chat TcMod /tc Treffen jetzt", "chat TcUser /tc hi");
		has(out, "[TcMod] §e§lTEAMCHAT §8» §cTcMod §8»§b§o Treffen jetzt", "[TcUser] " + PR + "§cDas hättest du wohl gerne!");
		// A Spieler's /tc must not reach even the sender as a team message.
		hasNot(out, "[TcUser] §e§lTEAMCHAT");
	}

	@Test
	public void chatIsFormattedByGroupWithColoursForStaff() {
		join("ChatOwner", "Owner");
		join("ChatUser", "Spieler");
		// Only the Owner's &a turns into §a; the Spieler's text keeps &a as typed, and <3 becomes
		// a red heart for both.
		String out = play("chat ChatOwner &aHallo <3", "chat ChatUser &aHallo <3");
		has(out, "[Broadcast] §4Owner §7❘ §4ChatOwner §8» §e§aHallo §4❤", "[Broadcast] §7ChatUser §8» §e&aHallo §4❤");
		// in two groups: the higher one's prefix, once
		out = play("pex user ChatBoth group set Titan", "pex user ChatBoth group add Mod", "join ChatBoth", "chat ChatBoth hallo", "show ChatBoth");
		// A player in both Titan and Mod is shown with the Mod prefix alone, and the broadcast
		// appears once, not once per group.
		assertEquals(1, count(out, "[Broadcast] §cMod §7❘ §cChatBoth §8» §ehallo"));
		assertTrue(Pattern.compile("\\[ChatBoth\\] tab list names \\[.*§cMod §7❘ §cChatBoth[,\\]]").matcher(out).find());
		// §d appears nowhere with the name, so the Titan colour is not used in chat or tab list.
		hasNot(out, "§dChatBoth");
	}

	@Test
	public void globalMuteLetsOnlyStaffWrite() {
		join("GmMod", "Mod");
		join("GmUser", "Spieler");
		// The Spieler is refused /globalmute, the Mod's /gmute turns chat off, and then only the
		// Mod's line is broadcast.
		String out = play("chat GmUser /globalmute", "chat GmMod /gmute", "chat GmUser hallo", "chat GmMod auch hallo");
		has(out, "[GmUser] " + PR + "§cDas hättest du wohl gerne!", "[GmUser] " + PR + "Der Chat wurde von §eGmMod §cDeaktiviert§7!",
				"[GmUser] " + PR + "§cDer Chat ist deaktiviert", "[Broadcast] §cMod §7❘ §cGmMod §8» §eauch hallo");
		hasNot(out, "[Broadcast] §7GmUser");
		// A second toggle turns chat back on for everyone.
		out = play("chat GmMod /globalmute", "chat GmUser wieder da");
		has(out, "Der Chat wurde von §eGmMod §aAktiviert§7!", "[Broadcast] §7GmUser §8» §ewieder da");
	}

	@Test
	public void bcBroadcastsWithColours() {
		join("BcDev", "Dev");
		String out = play("chat BcDev /bc &aHallo Welt", "chat BcDev /bc");
		has(out, "[Broadcast] §4✦ §8» §7§aHallo Welt", "[BcDev] " + PR + "§cNutze: /bc <Nachricht>");
	}

	@Test
	public void ccClearsEveryonesChatButTheTeams() {
		join("CcMod", "Mod");
		join("CcUser", "Spieler");
		String out = play("chat CcMod /cc");
		// /cc by staff sends 150 empty lines to each non-team player and none to the Mod who ran
		// it.
		assertEquals(150, count(out, "[CcUser] \n"));
		assertTrue(!out.contains("[CcMod] \n"));
		has(out, "[CcMod] " + PR + "Der Chat wurde von §e§lCcMod §7geleert.");
		// For a Spieler /cc only clears their own chat.
		out = play("chat CcUser /cc");
		has(out, "[CcUser] " + PR + "Du hast deinen Chat gereinigt.");
	}

	@Test
	public void muteRefusesChatAndMsgUntilItsEnd() {
		join("MuteSup", "TSup");
		join("MuteUser", "Spieler");
		join("MuteOther", "Spieler");
		String out = play("chat MuteSup /mute MuteUser 1", "chat MuteUser hallo", "chat MuteUser /msg MuteOther hi");
		// Code 1 is a ten-minute mute; shown right after the commands it reads 9 minutes, cut to
		// whole minutes.
		has(out, "[MuteOther] §7§oGrund §8§o» §e§oSpaming/Caps", "[MuteUser] §7Du wurdest vom Chat gebannt!", "§e0 Tag(e) 0 Stunde(n) 9 Minute(n)");
		hasNot(out, "[Broadcast] §7MuteUser", "[MuteOther] §e§lMSG");
		// ten minutes later
		MYSQL_MYSQL.update("UPDATE MUTESYSTEM SET ENDE=" + (System.currentTimeMillis() - 1000) + " WHERE UUID='" + uuid("MuteUser") + "'");
		out = play("chat MuteUser wieder da");
		has(out, "[Broadcast] §7MuteUser §8» §ewieder da");
		// The expired mute is gone once the player writes again, so isMuted is false.
		assertTrue(!MAIN_MUTEMANAGER.isMuted(uuid("MuteUser")));
	}

	@Test
	public void muteDurationsAndRefusals() {
		join("MrSup", "TSup");
		join("MrMod", "Mod");
		join("MrA", "Spieler");
		join("MrB", "Spieler");
		// The attempts in turn: muting staff, muting oneself, a player who is not online, code 9,
		// codes 2 and 3 on MrA, code 3 on MrB, and a Spieler trying /mute.
		String out = play("chat MrSup /mute MrMod 1", "chat MrSup /mute MrSup 1", "chat MrSup /mute Niemand 1", "chat MrSup /mute MrA 9",
				"chat MrSup /mute MrA 2", "chat MrSup /mute MrA 3", "chat MrSup /mute MrB 3", "chat MrA /mute MrB 1");
		has(out, "§cDu kannst diesen Spieler nicht muten!", "§cDu kannst das nicht an dir selber ausführen!", "§cDieser Spieler ist nicht online!",
				"§cNutze: /mute <Spieler> 1/2/3", "§cDieser Spieler hat bereits einen mute!", "[MrA] " + PR + "§cDas hättest du wohl gerne!");
		long left = MAIN_MUTEMANAGER.getEnd(uuid("MrA")) - System.currentTimeMillis();
		// Code 2 also gives ten minutes, 600000 ms, less the time the commands took.
		assertTrue(left > 590000 && left <= 600000);
		// Code 3 is permanent and stored as -1; the later code 3 on MrA was refused as already
		// muted.
		assertEquals(-1L, (long) MAIN_MUTEMANAGER.getEnd(uuid("MrB")));
		// a permanent mute does not run out
		out = play("chat MrB hallo");
		// The refusal shown to a permanently muted player gives PERMANENT as the duration.
		has(out, "[MrB] §7Dauer §8§o» §e§o§e§oPERMANENT");
	}
}
