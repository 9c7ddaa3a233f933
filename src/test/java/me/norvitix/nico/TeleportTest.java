/*
 * Checks teleports that wait for a countdown: spawn, homes and warps, plus /tp, /tphere, /tpall
 * and tpahere requests by rank. A countdown is 5 seconds (100 ticks), with one subtitle per
 * second. A move to another block or damage cancels it. Some tests also read the YAML files the
 * plugin writes.
 */
package me.norvitix.nico;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class TeleportTest extends ServerHelper {
	/**
	 * Reply prefix, as in the other test classes.
	 */
	private static final String PR = "§e§lSM §8» §7";

	/**
	 * Waiting 100 ticks covers the 5-second countdown, with subtitles 5 down to 1, and the player
	 * ends exactly on the saved spawn.
	 */
	@Test
	public void spawnCountsDownWithSubtitlesThenTeleports() {
		join("SpDev", "Dev");
		String out = play("move SpDev 10 70 10", "chat SpDev /setspawn", "move SpDev 50 70 50", "chat SpDev /spawn", "wait 100", "show SpDev");
		has(out, "[SpDev] " + PR + "§aDu hast den §eSpawn §aerfolgreich gesetzt!", "[SpDev] " + PR + "Du wirst in §e5 Sekunden §7teleportiert!",
				"[SpDev] packet Title SUBTITLE §c5", "[SpDev] packet Title SUBTITLE §c1", "[SpDev] " + PR + "§aDu wurdest zum §eSpawn §ateleportiert!",
				"[SpDev] at world 10.0 70.0 10.0");
	}

	/**
	 * A move from 3 to 3.5 stays in the same block and doesn't cancel; the move to 5 does, so only
	 * one cancellation is seen. Being hit also cancels, and no arrival follows.
	 */
	@Test
	public void movingToAnotherBlockOrDamageCancelsTheCountdown() {
		join("CdUser", "Spieler");
		join("CdHitter", "Spieler");
		String out = play("move CdUser 3 64 3", "chat CdUser /spawn", "move CdUser 3.5 64 3.5", "wait 30", "move CdUser 5 64 5", "wait 100", "show CdUser");
		assertEquals(1, count(out, "§cTeleport-Vorgang abgebrochen!"));
		has(out, "[CdUser] at world 5.0 64.0 5.0");
		out = play("chat CdUser /spawn", "hit CdHitter CdUser", "wait 100");
		has(out, "[CdUser] " + PR + "§cTeleport-Vorgang abgebrochen!");
		hasNot(out, "zum §eSpawn §ateleportiert");
	}

	/**
	 * Homes are stored under Homes.<uuid>.<slot>. The second teleport is expected with a 3-second
	 * countdown and CONFUSION, and 60 ticks are enough for it to arrive. Deleting and then using
	 * or deleting slot 1 again each give their own refusal.
	 */
	@Test
	public void homesAreSavedAndCountDown() {
		join("HomeUser", "Titan");
		String out = play("move HomeUser 20 65 20", "chat HomeUser /sethome 1", "move HomeUser 30 65 30", "chat HomeUser /sethome 2",
				"move HomeUser 0 65 0", "chat HomeUser /home 1", "wait 100", "show HomeUser");
		has(out, "§aDein §eHome 1 §awurde erfolgreich gesetzt!", "Du wirst in §e5 Sekunden", "[HomeUser] packet Title SUBTITLE §c4",
				"§aDu wurdest zum §eHome 1 §ateleportiert!", "[HomeUser] at world 20.0 65.0 20.0");
		YamlConfiguration homes = YamlConfiguration.loadConfiguration(new File("plugins/NorviTix/homes.yml"));
		assertEquals(30.0, homes.getDouble("Homes." + uuid("HomeUser") + ".2.x"), 0);
		out = play("chat HomeUser /home 2", "show HomeUser", "wait 60", "show HomeUser");
		has(out, "Du wirst in §e3 Sekunden", "effects [CONFUSION 10", "§aDu wurdest zum §eHome 2 §ateleportiert!", "[HomeUser] at world 30.0 65.0 30.0");
		out = play("chat HomeUser /delhome 1", "chat HomeUser /home 1", "chat HomeUser /delhome 1");
		has(out, "§aDein §eHome 1 §awurde erfolgreich gelöscht!", "§cDein §eHome 1 §cexistiert nicht!", "§cDu hast dein §eHome 1 §cnoch nicht gesetzt!");
	}

	/**
	 * Spieler can't set slot 2 and Titan can't set slot 3, while Magic sets slot 5 and is refused
	 * a duplicate. Two arguments give the usage line.
	 */
	@Test
	public void homeSlotsFollowTheRank() {
		join("HsUser", "Spieler");
		join("HsTitan", "Titan");
		join("HsMagic", "Magic");
		String out = play("chat HsUser /sethome 2", "chat HsTitan /sethome 3", "chat HsMagic /sethome 5", "chat HsMagic /sethome 5", "chat HsUser /home 1 2");
		has(out, "[HsUser] " + PR + "§cDas hättest du wohl gerne!", "[HsTitan] " + PR + "§cDas hättest du wohl gerne!",
				"[HsMagic] " + PR + "§aDein §eHome 5 §awurde erfolgreich gesetzt!", "[HsMagic] " + PR + "§cDein §eHome 5 §cexistiert bereits!",
				"[HsUser] " + PR + "§cNutze: /home 1/2/3/4/5");
	}

	/**
	 * Only the Dev may set or delete a warp, and a duplicate name is refused. Any player may use
	 * it after a countdown. Warps.yml stores it under its name.
	 */
	@Test
	public void warpsAreSetUsedByEveryoneAndDeleted() {
		join("WpDev", "Dev");
		join("WpUser", "Spieler");
		String out = play("move WpDev 40 80 40", "chat WpDev /setwarp Arena", "chat WpUser /setwarp Arena2", "chat WpDev /setwarp Arena",
				"chat WpUser /warp Arena", "wait 100", "show WpUser");
		has(out, "Du hast den Warp §eArena §7erfolgreich gesetzt!", "[WpUser] " + PR + "§cDas hättest du wohl gerne!", "§cDer Warp §eArena §cexistiert bereits!",
				"[WpUser] packet Title SUBTITLE §c5", "§aDu wurdest zum Warp §eArena §ateleportiert!", "[WpUser] at world 40.0 80.0 40.0");
		assertEquals(40.0, YamlConfiguration.loadConfiguration(new File("plugins/NorviTix/Warps.yml")).getDouble("Arena.x"), 0);
		out = play("chat WpUser /delwarp Arena", "chat WpDev /delwarp Arena", "chat WpUser /warp Arena");
		has(out, "[WpUser] " + PR + "§cDas hättest du wohl gerne!", "§aDu hast den Warp §eArena §aerfolgreich gelöscht!", "[WpUser] " + PR + "§cDer Warp §eArena §cexistiert nicht!");
	}

	/**
	 * The three refusals are Spieler using /tp, Sup using /tphere and Mod using /tpall. The
	 * SrMod's /tpall then moves everyone to him.
	 */
	@Test
	public void tpTphereAndTpallByRank() {
		join("TpSup", "Sup");
		join("TpMod", "Mod");
		join("TpSr", "SrMod");
		join("TpUser", "Spieler");
		play("move TpUser 5 70 5", "move TpMod 7 70 7", "move TpSr 9 70 9");
		String out = play("chat TpSup /tp TpUser", "show TpSup", "chat TpMod /tphere TpUser", "show TpUser", "chat TpUser /tp TpSup",
				"chat TpSup /tphere TpUser", "chat TpMod /tpall");
		has(out, "Du hast dich zu §eTpUser §7teleportiert!", "[TpSup] at world 5.0 70.0 5.0", "Du hast §eTpUser §7zu dir teleportiert!", "[TpUser] at world 7.0 70.0 7.0");
		assertEquals(3, count(out, "§cDas hättest du wohl gerne!"));
		out = play("chat TpSr /tpall", "show TpUser", "show TpSup");
		has(out, "[TpUser] " + PR + "Ihr wurdet alle zu §eTpSr §7teleportiert!", "[TpUser] at world 9.0 70.0 9.0", "[TpSup] at world 9.0 70.0 9.0");
	}

	/**
	 * A request lives 2400 ticks: nothing expires at 2300, but it has expired after 100 more.
	 * Accepting moves the receiver to the sender, and a denied request can't be accepted
	 * afterwards.
	 */
	@Test
	public void tpahereRequestExpiresAfter2400TicksOrIsAcceptedOrDenied() {
		join("TaElite", "Elite");
		join("TaUser", "Spieler");
		String out = play("chat TaElite /tpahere TaUser", "chat TaUser /tpahere TaElite", "wait 2300");
		has(out, "[TaElite] " + PR + "Du hast eine TPAHERE-Anfrage an §eTaUser §7gesendet!", "[TaUser] " + PR + "Du hast eine TPAHERE-Anfrage von §eTaElite §7bekommen!",
				"[TaUser] " + PR + "§a[Annehmen] §8(/tpaccept TaElite) §c[Ablehnen] §8(/tpadeny TaElite)", "[TaUser] " + PR + "§cDas hättest du wohl gerne!");
		hasNot(out, "ausgelaufen");
		out = play("wait 100", "chat TaUser /tpaccept TaElite", "chat TaUser /tpaccept Niemand", "chat TaUser /tpadeny");
		has(out, "[TaElite] " + PR + "Die TPAHERE-Anfrage an §eTaUser §7ist ausgelaufen!", "[TaUser] " + PR + "§cDu hast keine TPAHERE-Anfrage von §eTaElite§c!",
				"[TaUser] " + PR + "§cDieser Spieler ist nicht online!", "[TaUser] " + PR + "§cNutze: /tpadeny <Spieler>");
		out = play("move TaElite 12 70 12", "chat TaElite /tpahere TaUser", "chat TaUser /tpaccept TaElite", "show TaUser",
				"move TaElite 14 70 14", "chat TaElite /tpahere TaUser", "chat TaUser /tpadeny TaElite", "chat TaUser /tpaccept TaElite", "show TaUser");
		has(out, "[TaUser] " + PR + "Du hast die TPAHERE-Anfrage von §eTaElite §7angenommen!", "[TaElite] " + PR + "§eTaUser §7hat deine TPAHERE-Anfrage angenommen!",
				"[TaUser] at world 12.0 70.0 12.0", "[TaUser] " + PR + "Du hast die TPAHERE-Anfrage von §eTaElite §7abgelehnt!",
				"[TaElite] " + PR + "§eTaUser §7hat deine TPAHERE-Anfrage abgelehnt!", "[TaUser] " + PR + "§cDu hast keine TPAHERE-Anfrage von §eTaElite§c!");
		hasNot(out, "[TaUser] at world 14.0");
		// a newer request has its own 2400 ticks
		out = play("chat TaElite /tpahere TaUser", "wait 1200", "chat TaElite /tpahere TaUser", "wait 1300", "chat TaUser /tpaccept TaElite");
		hasNot(out, "ausgelaufen");
		has(out, "[TaElite] " + PR + "§eTaUser §7hat deine TPAHERE-Anfrage angenommen!");
	}
}
