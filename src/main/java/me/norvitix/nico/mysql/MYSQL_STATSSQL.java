/*
 * Reads and writes one row per player in the STATS table, keyed by UUID, holding kills, deaths,
 * MÜNZEN and SPIN counters. Every getter, setter, adder and remover first calls playerExists, so a
 * player without a row reads as 0 and any write to them is dropped. createPlayer inserts a
 * starting row only when none exists. The add and remove methods read the current value, change it
 * in Java and write it back through the matching setter, which is two separate statements. ranking
 * works out a player's place from all rows ordered by kills.
 */
package me.norvitix.nico.mysql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

public class MYSQL_STATSSQL {
	
	
	public static boolean playerExists(UUID uuid) {
		try {
			// The result is true only when a row comes back and its UUID column is not null; an
			// SQLException is printed and counts as no row.
			ResultSet rs = MYSQL_MYSQL.getResult("SELECT * FROM STATS WHERE UUID='" + uuid + "'");
			
			if(rs.next())
				if(rs.getString("UUID") != null)
					return true;
				else
					return false;
		} catch(SQLException e) {e.printStackTrace();}
		return false;
	}
	
	
	
	public static void createPlayer(UUID uuid) {
		if(playerExists(uuid) == false) {
			// A new row starts with 0 kills, 0 deaths, 100 MÜNZEN and 0 SPIN, and the playerExists
			// guard keeps a second row from being inserted for the same UUID.
			MYSQL_MYSQL.update("INSERT INTO STATS (UUID, KILLS, DEATHS, MÜNZEN, SPIN) VALUES ('" + uuid + "', '0', '0', '100', '0');");
		}
	}
	
	
	// Numbers all rows by kills (descending) and returns this player's place
	public static int ranking(UUID uuid) {
		if(playerExists(uuid) == true) {
			// The inner query sets @PLATZ to 0 once and adds 1 for each row in kills-descending
			// order, and the outer query then keeps only this UUID. For kills 50, 30, 30 and 10
			// the places are 1, 2, 3 and 4, so tied players still get different places.
			try(PreparedStatement ps = MYSQL_MYSQL.getConnection().prepareStatement("SELECT PLATZ, KILLS, UUID FROM ( SELECT @PLATZ := @PLATZ + 1 as PLATZ, KILLS, UUID FROM STATS n, (SELECT @PLATZ := 0) r ORDER BY KILLS DESC ) rn WHERE UUID = ?;")) {
				ps.setString(1, uuid.toString());
				ResultSet rs = ps.executeQuery();
				
				// The loop returns on the first row, so the result is 0 when no row matches, the
				// player is absent or the query fails.
				while(rs.next()) {
					return rs.getInt("PLATZ");
				}
				
			} catch(SQLException e) {e.printStackTrace();}
		}
		return 0;
	}
	
	
	
	public static Integer getKills(UUID uuid) {
		Integer i = 0;
		if(playerExists(uuid) == true) {
			try {
				ResultSet rs = MYSQL_MYSQL.getResult("SELECT * FROM STATS WHERE UUID='" + uuid + "'");
				if(rs.next())
					i = rs.getInt("KILLS");
			}catch(SQLException e) {e.printStackTrace();}
		}
		return i;
	}
	
	
	
	
	public static Integer getDeaths(UUID uuid) {
		Integer i = 0;
		if(playerExists(uuid) == true) {
			try {
				ResultSet rs = MYSQL_MYSQL.getResult("SELECT * FROM STATS WHERE UUID='" + uuid + "'");
				if(rs.next())
					i = rs.getInt("DEATHS");
			}catch(SQLException e) {e.printStackTrace();}
		}
		return i;
	}
	
	
	
	
	public static Integer getMünzen(UUID uuid) {
		Integer i = 0;
		if(playerExists(uuid) == true) {
			try {
				ResultSet rs = MYSQL_MYSQL.getResult("SELECT * FROM STATS WHERE UUID='" + uuid + "'");
				if(rs.next()) {
					// Unlike getKills and getDeaths, this catch takes any Exception, not only
					// SQLException.
					i = rs.getInt("MÜNZEN");
				}
			} catch(Exception e) {e.printStackTrace();}
		}
		return i;
	}
	
	
	
	
	public static Integer getSpin(UUID uuid) {
		Integer i = 0;
		if(playerExists(uuid) == true) {
			try {
				ResultSet rs = MYSQL_MYSQL.getResult("SELECT * FROM STATS WHERE UUID='" + uuid + "'");
				if(rs.next()) 
					i = rs.getInt("SPIN");
			} catch(Exception e) {e.printStackTrace();}
		}
		return i;
	}
	
	
	
	
	public static void setKills(UUID uuid, Integer kills) {
		if(playerExists(uuid) == true)
			MYSQL_MYSQL.update("UPDATE STATS SET KILLS='" + kills + "' WHERE UUID='" + uuid + "'");
	}
	
	
	
	public static void setDeaths(UUID uuid, Integer deaths) {
		if(playerExists(uuid) == true)
			MYSQL_MYSQL.update("UPDATE STATS SET DEATHS='" + deaths + "' WHERE UUID='" + uuid + "'");
	}
	
	
	
	public static void setMünzen(UUID uuid, Integer münzen) {
		if(playerExists(uuid) == true)
			MYSQL_MYSQL.update("UPDATE STATS SET MÜNZEN='" + münzen + "' WHERE UUID='" + uuid + "'");
	}
	
	
	
	public static void setSpin(UUID uuid, Integer spin) {
		if(playerExists(uuid) == true)
			MYSQL_MYSQL.update("UPDATE STATS SET SPIN='" + spin + "' WHERE UUID='" + uuid + "'");
	}
	
	
	
	/**
	 * For 5 stored kills, addKills(uuid, 3) reads 5 and writes 8, and playerExists runs again
	 * inside both getKills and setKills.
	 */
	public static void addKills(UUID uuid, Integer kills) {
		if(playerExists(uuid) == true)
			setKills(uuid, getKills(uuid) + kills);
	}
	
	
	
	public static void addDeaths(UUID uuid, Integer deaths) {
		if(playerExists(uuid) == true)
			setDeaths(uuid, getDeaths(uuid) + deaths);
	}
	
	
	
	public static void addSpin(UUID uuid, Integer spin) {
		if(playerExists(uuid) == true)
			setSpin(uuid, getSpin(uuid) + spin);
	}
	
	
	
	public static void addMünzen(UUID uuid, Integer münzen) {
		if(playerExists(uuid) == true)
			setMünzen(uuid, getMünzen(uuid) + münzen);
	}
	
	
	
	/**
	 * Nothing stops the result going below zero: 2 stored kills minus 5 writes -3.
	 */
	public static void removeKills(UUID uuid, Integer kills) {
		if(playerExists(uuid) == true)
			setKills(uuid, getKills(uuid) - kills);
	}
	
	
	
	public static void removeDeaths(UUID uuid, Integer deaths) {
		if(playerExists(uuid) == true)
			setDeaths(uuid, getDeaths(uuid) - deaths);
	}
	
	
	
	public static void removeMünzen(UUID uuid, Integer münzen) {
		if(playerExists(uuid) == true)
			setMünzen(uuid, getMünzen(uuid) - münzen);
	}
	
	
	
	public static void removeSpin(UUID uuid, Integer spin) {
		if(playerExists(uuid) == true)
			setSpin(uuid, getSpin(uuid) - spin);
	}
	
	
}
