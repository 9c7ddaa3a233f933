/*
 * Checks the stats kept in MySQL through MYSQL_STATSSQL: kills, deaths, coins, ranking, votes and
 * spins. The tests combine console lines with direct reads of the database, the config file and
 * the scoreboard. A new player starts with 100 coins. A kill adds 25, a death takes 5 and a vote
 * adds 50, so joining, dying and voting give predictable totals.
 */
package me.norvitix.nico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import com.mysql.jdbc.MySQLConnection;

import me.norvitix.nico.cmd.CMD_SETSPAWN;
import me.norvitix.nico.mysql.MYSQL_MYSQL;
import me.norvitix.nico.mysql.MYSQL_STATSSQL;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class StatsTest extends ServerHelper {
	/**
	 * The same reply prefix as in the other test classes, used to build exact expected lines.
	 */
	private static final String PR = "§e§lSM §8» §7";

	/**
	 * The victim comes first in "die". StB gets 2 kills and 1 death: KDr 2.0 and 100 + 50 − 5 =
	 * 145 coins. StA gets 1 kill and 2 deaths: 0.5 and 100 + 25 − 10 = 115. An unknown name ranks
	 * -1.
	 */
	@Test
	public void statsShowKillsDeathsKdrCoinsAndPlace() {
		join("StA", "Spieler");
		join("StB", "Spieler");
		String out = play("die StA StB", "wait 1", "die StA StB", "wait 1", "die StB StA", "wait 1", "chat StB /stats", "chat StB /stats StA", "chat StB /stats Niemand");
		has(out, "[StB] §7Kills §8» §e2", "[StB] §7Tode §8» §e1", "[StB] §7KDr §8» §e2.0", "[StB] §7Münzen §8» §e145",
				"[StB] §7Name §8» §eStA", "[StB] §7KDr §8» §e0.5", "[StB] §7Münzen §8» §e115", "[StB] §7Name §8» §eNiemand", "[StB] §7Ranking §8» §e-1");
	}

	/**
	 * STATS is cleared because rows from earlier tests would shift the places. RkC has 2 kills,
	 * RkB 1 and RkA 0, so the places follow kills: 1, 2, 3.
	 */
	@Test
	public void rankingAndTopListByKills() {
		MYSQL_MYSQL.update("DELETE FROM STATS");
		join("RkA", "Spieler");
		join("RkB", "Spieler");
		join("RkC", "Spieler");
		String out = play("die RkA RkC", "wait 1", "die RkB RkC", "wait 1", "die RkA RkB", "wait 1", "chat RkA /ranking", "chat RkB /top");
		has(out, "[RkA] §e#1 §cRkC §7Kills: §e2", "[RkA] §e#2 §cRkB §7Kills: §e1", "[RkA] §e#3 §cRkA §7Kills: §e0", "[RkA] §7Dein Platz: §e#3",
				"[RkB] §e#1 §cRkC §7Kills: §e2", "[RkB] §7Dein Platz: §e#2");
		assertEquals(1, MYSQL_STATSSQL.ranking(uuid("RkC")));
	}

	/**
	 * The killer gets coins, a kill and SPEED and REGENERATION. The Top sign fills the heads above
	 * it, place 1 at z 75 and place 2 at z 76, and the sign's first line names place 1. The killer
	 * ends with 100 + 25 = 125 coins.
	 */
	@Test
	public void killCountsRewardsAndSetsTheTopWall() {
		MYSQL_MYSQL.update("DELETE FROM STATS");
		join("KwA", "Spieler");
		join("KwB", "Spieler");
		String out = play("sign KwA 3 179 75 Top", "die KwB KwA", "show KwA", "block 4 180 75", "block 4 180 76", "block 3 179 75");
		has(out, "[KwA] " + PR + "Du hast §eKwB §7getötet!", "[KwA] " + PR + "§a+§e25 Münzen §8❘ §a+§e1 Kill", "[KwB] " + PR + "Du wurdest von §eKwA §3getötet!",
				"[KwB] " + PR + "§c-§e5 Münzen §8❘ §a+§e1 Death", "effects [SPEED 5 (60 ticks), REGENERATION 5 (60 ticks)]",
				"SKULL at world 4 180 75 skull PLAYER owner KwA", "SKULL at world 4 180 76 skull PLAYER owner KwB", "SIGN_POST at world 3 179 75 lines §0#1 | KwA | §8§m");
		assertEquals(1, (int) MYSQL_STATSSQL.getKills(uuid("KwA")));
		assertEquals(125, (int) MYSQL_STATSSQL.getMünzen(uuid("KwA")));
		// a victim without coins loses none
		MYSQL_STATSSQL.setMünzen(uuid("KwB"), 0);
		out = play("wait 1", "die KwB KwA");
		has(out, "[KwB] " + PR + "§a+§e1 Death");
		// A death at 0 coins leaves 0, not −5, while deaths still rise to 2.
		assertEquals(0, (int) MYSQL_STATSSQL.getMünzen(uuid("KwB")));
		assertEquals(2, (int) MYSQL_STATSSQL.getDeaths(uuid("KwB")));
	}

	/**
	 * Runs reads from /stats, /ranking and 30 ticks of sidebar updates. The active-statement count
	 * of the Connector/J connection must be back to 0 afterwards.
	 */
	@Test
	public void databaseReadsLeaveNoStatementOpen() throws InterruptedException {
		join("OsUser", "Spieler");
		play("chat OsUser /stats", "chat OsUser /ranking", "wait 30", "quit OsUser");
		// the sidebar's threads end
		Thread.sleep(500);
		assertEquals(0, ((MySQLConnection) MYSQL_MYSQL.getConnection()).getActiveStatementCount());
	}

	/**
	 * The respawn happens at the saved spawn with the respawn kit in slots 0 and 9, and the other
	 * kit must not be given.
	 */
	@Test
	public void deathRespawnsWithTheKitAtTheSpawn() {
		join("ArDev", "Dev");
		join("ArUser", "Spieler");
		String out = play("move ArDev 12 66 12", "chat ArDev /setspawn", "move ArUser 30 64 30", "die ArUser", "wait 1", "show ArUser");
		has(out, "[ArUser] " + PR + "Du bist gestorben!", "[ArUser] respawns", "[ArUser] slot 0: DIAMOND_SWORD x1 \"§6Respawn-Kit\"", "[ArUser] slot 9: ARROW x64",
				"[ArUser] at " + CMD_SETSPAWN.getSpawn() + " (");
		hasNot(out, "Neuling-Kit");
	}

	/**
	 * A move resets fall distance to −100. Falling below the world kills the player, who gets the
	 * death message.
	 */
	@Test
	public void movingResetsTheFallAndTheVoidKills() {
		join("VoUser", "Spieler");
		String out = play("move VoUser 0 64 1", "show VoUser", "move VoUser 0 -5 1", "move VoUser 0 -9 1");
		has(out, "fall distance -100.0", "[VoUser] died", "[VoUser] " + PR + "Du bist gestorben!");
	}

	/**
	 * Only the online voter produces a broadcast, so "gevotet" appears once. His coins are 100 +
	 * 50 = 150, with 1 spin.
	 */
	@Test
	public void voteGivesCoinsAndASpin() {
		join("VtUser", "Spieler");
		String out = play("vote VtUser", "vote Abwesend");
		has(out, "[VtUser] " + PR + "§e§lVtUser §7hat für uns gevotet! §8[§c/vote§8]", "[VtUser] sound LEVEL_UP");
		assertEquals(1, count(out, "gevotet"));
		assertEquals(150, (int) MYSQL_STATSSQL.getMünzen(uuid("VtUser")));
		assertEquals(1, (int) MYSQL_STATSSQL.getSpin(uuid("VtUser")));
	}

	/**
	 * The 120 ticks and 300 ms let the sidebar update after the vote. The lines carry scores 11
	 * down to 0. The team prefix carries the rank, so render gives "§bDev §7❘ " before the name.
	 */
	@Test
	public void sidebarShowsTheStatsAndTeamsCarryTheRanks() throws InterruptedException {
		join("SbDev", "Dev");
		play("vote SbDev", "wait 120");
		Thread.sleep(300);
		String out = play("show SbDev");
		has(out, "sidebar §e§lSbDev | §1 11 | §7Münzen 10 | §e150§2 9 | §3 8 | §7Kills/Tode/KDr 7 | §e0/0/0.0§4 6 | §5 5 | §7Ranking 4 | §e",
				"§7 2 | §7Spins 1 | §e1§8 0");
		assertEquals("§bDev §7❘ §bSbDev", Bukkit.getPlayerExact("SbDev").getScoreboard().render("SbDev"));
	}

	/**
	 * A wrong database name makes the reload fail to connect, yet the reload is still reported as
	 * successful, and onEnable keeps the file's value. The finally block restores the name and
	 * reconnects, so later tests have the database even if an assertion fails.
	 */
	@Test
	public void mysqlSettingsRoundTripThroughOnEnable() throws IOException {
		File file = new File("plugins/NorviTix/MySQL.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		assertEquals("localhost", cfg.getString("host"));
		assertEquals("3306", cfg.getString("port"));
		assertEquals("norvitix", cfg.getString("database"));
		assertEquals("norvitix", cfg.getString("username"));
		assertTrue(MYSQL_MYSQL.isConnected());
		join("MyDev", "Dev");
		cfg.set("database", "gibtsnicht");
		cfg.save(file);
		try {
			String out = play("chat MyDev /rl");
			has(out, "[MySQL] Verbindung fehlgeschlagen", "§aDer Server wurde erfolgreich neu geladen!");
			assertFalse(MYSQL_MYSQL.isConnected());
			assertEquals("gibtsnicht", YamlConfiguration.loadConfiguration(file).getString("database"));
		} finally {
			cfg.set("database", "norvitix");
			cfg.save(file);
			has(play("chat MyDev /rl"), "[MySQL] Verbindung aufgebaut!");
		}
	}
}
