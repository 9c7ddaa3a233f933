/*
 * Keeps one MySQL connection for the whole plugin, shared through static fields. Calls must come
 * in this order: setStandardMySQL fills in missing settings in the YAML file, readMySQL copies
 * them into the static fields, connect builds the JDBC URL from those fields, and createTable then
 * makes the three tables. update and getResult run raw SQL strings. While no connection is open
 * they do nothing, and getResult returns null.
 */
package me.norvitix.nico.mysql;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetFactory;
import javax.sql.rowset.RowSetProvider;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MYSQL_MYSQL {
	
	public static String host;
	public static String port;
	public static String database;
	public static String username;
	public static String password;
	public static Connection con;
	private static RowSetFactory rowSets;
	
	public static File file = new File("plugins/NorviTix", "MySQL.yml");
	
	// writes the default settings where they are not set yet
	public static void setStandardMySQL() {
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		if(!cfg.isSet("host")) cfg.set("host", "localhost");
		if(!cfg.isSet("port")) cfg.set("port", "3306");
		if(!cfg.isSet("database")) cfg.set("database", "norvitix");
		if(!cfg.isSet("username")) cfg.set("username", "norvitix");
		if(!cfg.isSet("password")) cfg.set("password", "norvitix");
		try {
			// If saving fails, the trace is only printed, and readMySQL later finds the unsaved
			// keys unset.
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void readMySQL() {
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		host = cfg.getString("host");
		port = cfg.getString("port");
		database = cfg.getString("database");
		username = cfg.getString("username");
		password = cfg.getString("password");
	}
	
	// useDynamicCharsetInfo=false: getResult's CachedRowSet reads the columns' metadata without a query to the server each time
	public static void connect() {
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database + "?autoReconnect=true&useSSL=false&useUnicode=true&characterEncoding=UTF-8&useDynamicCharsetInfo=false", username, password);
			System.out.println("[MySQL] Verbindung aufgebaut!");
		} catch (SQLException e) {
			// con stays null on failure, so isConnected is false and update and getResult quietly
			// skip every query.
			con = null;
			System.out.println("[MySQL] Verbindung fehlgeschlagen: " + e.getMessage());
		}
	}
	
	public static boolean isConnected() {
		return con != null;
	}
	
	public static void createTable() {
		// IF NOT EXISTS makes repeat calls harmless, but an existing table keeps its old columns
		// if these definitions change.
		update("CREATE TABLE IF NOT EXISTS STATS (UUID VARCHAR(100), KILLS INT, DEATHS INT, MÜNZEN INT, SPIN INT) DEFAULT CHARSET=utf8mb4");
		update("CREATE TABLE IF NOT EXISTS BANSYSTEM (UUID VARCHAR(100), VON VARCHAR(100), GRUND VARCHAR(100), ENDE BIGINT) DEFAULT CHARSET=utf8mb4");
		update("CREATE TABLE IF NOT EXISTS MUTESYSTEM (UUID VARCHAR(100), VON VARCHAR(100), GRUND VARCHAR(100), ENDE BIGINT) DEFAULT CHARSET=utf8mb4");
	}
	
	public static void update(String qry) {
		if(!isConnected()) return;
		try (Statement st = con.createStatement()) {
			st.executeUpdate(qry);
		} catch (SQLException e) {
			// A failing statement is only printed, so the caller cannot tell it failed.
			e.printStackTrace();
		}
	}
	
	// the rows are copied into a CachedRowSet, so the statement and its result set are closed here
	public static ResultSet getResult(String qry) {
		// Gives null when not connected and also after any SQL error, so callers must check before
		// reading rows.
		if(!isConnected()) return null;
		try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery(qry)) {
			if(rowSets == null) rowSets = RowSetProvider.newFactory();
			CachedRowSet rows = rowSets.createCachedRowSet();
			rows.populate(rs);
			return rows;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static Connection getConnection() {
		return con;
	}
}
