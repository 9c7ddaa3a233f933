/*
 * Records, reads and lifts bans in the BANSYSTEM table, where each row holds the UUID, issuer,
 * reason and end time in epoch milliseconds, with -1 meaning permanent. ban inserts a row and
 * kicks an online player with text built by getReason and getRemainingTime, which read that same
 * row back. Read failures are printed and turned into empty, null or false results.
 */
package me.norvitix.nico.main;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.norvitix.nico.mysql.MYSQL_MYSQL;

import org.bukkit.Bukkit;

public class MAIN_BANMANAGER {


	public static void ban(UUID uuid, String von, String grund, int sekunden){
		
		long ende = 0L;
		
		// -1 marks a permanent ban; otherwise the 1000L literal keeps the product in long
		// arithmetic, so 3600 seconds gives now plus 3,600,000 ms.
		if(sekunden == -1){
			ende = -1;
		}else{
			long current = System.currentTimeMillis();
			long millis = sekunden * 1000L;
			ende = current+millis;
		}
	
		// Banning the same UUID twice inserts two rows; the reads below take whichever row the
		// query returns first, while unban deletes them all.
		MYSQL_MYSQL.update("INSERT INTO BANSYSTEM (UUID, VON, GRUND, ENDE) VALUES ('"+uuid+"', '"+escape(von)+"', '"+escape(grund)+"', '"+ende+"')");

		// The kick comes after the insert because the message reads the reason and remaining time
		// back from the database.
		if(Bukkit.getPlayer(uuid) != null){
			Bukkit.getPlayer(uuid).kickPlayer("§6§m          §7§m          §8§m          §8< §e§lBLOCKHAVEN §8>§8§m          §7§m          §6§m          \n\n§7Du wurdest vom Server gebannt!\n§7Grund §8» §e§o"+getReason(uuid)+"\n§7Dauer §8» §e§o"+getRemainingTime(uuid)+"\n§7Du kannst einen Entbannungsantrag im Teamspeak stellen!\nTS³: §eBlockHaven.example\n\n§6§m          §7§m          §8§m          §8< §e§lBLOCKHAVEN §8>§8§m          §7§m          §6§m          ");

		}	
	}
	
	// escapes backslashes and single quotes for use inside a quoted SQL literal
	private static String escape(String s){
		if(s == null) return null;
		return s.replace("\\", "\\\\").replace("'", "''");
	}
	
	public static void unban(UUID uuid){
		MYSQL_MYSQL.update("DELETE FROM BANSYSTEM WHERE UUID='"+uuid+"'");
	}
	
	/**
	 * Any stored row counts as banned, since ENDE is not compared with the clock here.
	 */
	public static boolean isBanned(UUID uuid){
        ResultSet rs = MYSQL_MYSQL.getResult("SELECT ENDE FROM BANSYSTEM WHERE UUID='"+uuid+"'");
        try {
        	  if(rs.next()) return true;
        } catch (Exception e) {
   		 e.printStackTrace();
        }

        return false;
	}
	public static String getReason(UUID uuid){
        ResultSet rs = MYSQL_MYSQL.getResult("SELECT * FROM BANSYSTEM WHERE UUID='"+uuid+"'");
        try {
                if(!rs.next()) return "";
                return rs.getString("GRUND");
        } catch (Exception e) {
                e.printStackTrace();
        }
        return "";
	}
	
	/**
	 * A boxed Long lets null stand for no row or a failed read, kept apart from a stored -1.
	 */
	public static Long getEnd(UUID uuid){
        ResultSet rs = MYSQL_MYSQL.getResult("SELECT * FROM BANSYSTEM WHERE UUID='"+uuid+"'");
        try {
                if(!rs.next()) return null;
                return rs.getLong("ENDE");
        } catch (Exception e) {
                e.printStackTrace();
        }
        
        
        return null;
	}
	
public static String getRemainingTime(UUID uuid){
	
	  long current = System.currentTimeMillis();
      Long end = getEnd(uuid);
      if(end == null) return "";
	  
      if(end == -1){
    	  return "§e§oPERMANENT";
      }
      
      
      long Differenz = end - current;
      
      int Sekunden = 0;
      int Minuten = 0;
      int Stunden = 0;
      int Tage = 0;
      
      // Example: 90,061,000 ms left gives 90,061 s, then 1,501 min 1 s, then 25 h 1 min, then 1
      // day 1 h 1 min 1 s; leftover milliseconds are dropped, and a past end time gives all zeros.
      while(Differenz >= 1000){
    	  Differenz = Differenz-1000;
    	  Sekunden++;      
      }      

      while(Sekunden >= 60){
    	  Sekunden = Sekunden-60;
    	  Minuten++;
      }

      while(Minuten >= 60){
    	  Minuten = Minuten-60;
    	  Stunden++;
      }
      
      while(Stunden >= 24){
    	  Stunden = Stunden-24;
    	  Tage++;
      }
      
      return "§e"+Tage+" Tag(e) "+Stunden+" Stunde(n) "+Minuten+" Minute(n) "+Sekunden+" Sekunde(n)";
}

public static List<String> getBannedPlayers(){
	List<String> list = new ArrayList<String>();
    ResultSet rs = MYSQL_MYSQL.getResult("SELECT UUID FROM BANSYSTEM");
    try {
            while (rs.next()){
            	// UUID.fromString throws an unchecked exception on a malformed value, which the
            	// SQLException catch does not handle.
            	list.add(Bukkit.getOfflinePlayer(UUID.fromString(rs.getString("UUID"))).getName());
            }
    } catch (SQLException e) {
            e.printStackTrace();
    }
    return list;
}
}
