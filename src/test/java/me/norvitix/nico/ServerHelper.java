/*
 * Integration tests for the plugin share this base class. The first play call boots one server for
 * the whole JVM, installs the built jar and empties the plugin's tables, and every later call
 * reuses that server. Tests send console lines through play and check the captured text with has,
 * hasNot and count. join gives a player his group before he logs in. After each test quitAll logs
 * everyone out, but files and database rows carry over between tests.
 */
package me.norvitix.nico;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import me.norvitix.nico.mysql.MYSQL_MYSQL;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.Console;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.junit.After;

/**
 * The tests' base: boots the stand-in server once in the working directory (target/server) with the built plugin jar,
 * plays console lines, and lets every player quit after each test.
 */
public abstract class ServerHelper {
	/**
	 * Created once by console() and kept for the JVM's life, so the tests in every subclass drive
	 * the same server.
	 */
	private static Console console;

	@After
	public void quitAll() {
		for (Player p : Bukkit.getOnlinePlayers()) play("quit " + p.getName());
	}

	/**
	 * Boots the server on first use. It is synchronized so that two callers can't start it twice.
	 * The leftover plugins folder and players.yml are deleted first, so each run starts without
	 * old plugin data.
	 */
	private static synchronized Console console() throws IOException {
		if (console == null) {
			for (String old : new String[] {"plugins", "players.yml"}) {
				if (Files.exists(Paths.get(old))) {
					try (Stream<Path> files = Files.walk(Paths.get(old))) {
						// Reverse order puts children before their parent directory, because
						// File.delete does not remove a directory that still has entries.
						files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
					}
				}
			}
			Files.createDirectories(Paths.get("plugins"));
			// The plugin.jar system property must name the built jar. Without it, Paths.get
			// receives null and the boot fails.
			Files.copy(Paths.get(System.getProperty("plugin.jar")), Paths.get("plugins/NorviTix.jar"), StandardCopyOption.REPLACE_EXISTING);
			console = new Console(CraftServer.start());
			// These tables are emptied only here, once per JVM. Tests that need an empty STATS
			// table clear it again themselves.
			for (String table : new String[] {"STATS", "BANSYSTEM", "MUTESYSTEM"}) MYSQL_MYSQL.update("DELETE FROM " + table);
		}
		return console;
	}

	/** Plays the lines as the console does and returns all that was printed meanwhile, errors too. */
	public static String play(String... lines) {
		PrintStream old = System.out;
		PrintStream oldErr = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		try {
			// The server is fetched before output is redirected, so its boot messages go to the
			// real console and not into the first test's result.
			Console c = console();
			System.setOut(new PrintStream(buf, true, "UTF-8"));
			// By now System.out is the buffer's stream, so error output lands in the same buffer,
			// in order with normal output.
			System.setErr(System.out);
			for (String line : lines) c.handle(line);
			// Gives output from other threads 100 ms to arrive before the streams are restored.
			Thread.sleep(100);
		} catch (IOException | InterruptedException e) {
			throw new IllegalStateException(e);
		} finally {
			// Restoring in finally keeps a failing line from leaving the JVM writing into a buffer
			// that is then dropped.
			System.setOut(old);
			System.setErr(oldErr);
		}
		try {
			String out = buf.toString("UTF-8");
			// Echoes the captured text to the real output so that it still shows in the test log.
			old.print(out);
			return out;
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A player of that group joins; the two ticks of a first join's spawn teleport pass. */
	public static String join(String name, String group) {
		// The group is set before the join line so that the join handlers already see the player's
		// rank.
		return play("pex user " + name + " group set " + group, "join " + name, "wait 2");
	}

	/**
	 * Gives the UUID an offline-mode server assigns: an MD5 name-based UUID of "OfflinePlayer:"
	 * plus the name. Tests use it to read the plugin's data, which is stored by UUID.
	 */
	public static UUID uuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Stops at the first part that is not found and names it in the failure.
	 */
	public static void has(String out, String... parts) {
		for (String part : parts) assertTrue("missing: " + part, out.contains(part));
	}

	/**
	 * Counts non-overlapping matches. With limit -1 the split keeps trailing empty pieces, so
	 * "xAyA" split on "A" gives "x", "y" and "", which is 3 pieces and 2 matches. Pattern.quote
	 * makes brackets such as "[Console]" match literally.
	 */
	public static int count(String out, String part) {
		return out.split(Pattern.quote(part), -1).length - 1;
	}

	public static void hasNot(String out, String... parts) {
		for (String part : parts) assertTrue("unexpected: " + part, !out.contains(part));
	}
}
