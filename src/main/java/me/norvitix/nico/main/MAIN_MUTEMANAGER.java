/*
 * Records, reads and lifts mutes in the MUTESYSTEM table with the same row layout and end-time
 * rules as the ban manager: end time in epoch milliseconds, -1 for permanent. Unlike banning, mute
 * only inserts the row and does nothing to the player.
 */
package me.norvitix.nico.main;

import java.sql.ResultSet;
import java.util.UUID;

import me.norvitix.nico.mysql.MYSQL_MYSQL;

public class MAIN_MUTEMANAGER {

	public static void mute(UUID uuid, String von, String grund, int sekunden){
		
		long ende = 0L;
		
		// -1 marks a permanent mute; 1000L keeps seconds times 1000 in long arithmetic, so 86400
		// gives now plus 86,400,000 ms.
		if(sekunden == -1){
			ende = -1;
		}else{
			long current = System.currentTimeMillis();
			long millis = sekunden * 1000L;
			ende = current+millis;
		}
	
		// Muting twice inserts a second row, and the reads take whichever row comes first.
		MYSQL_MYSQL.update("INSERT INTO MUTESYSTEM (UUID, VON, GRUND, ENDE) VALUES ('"+uuid+"', '"+escape(von)+"', '"+escape(grund)+"', '"+ende+"')");
	
	}
	
	// escapes backslashes and single quotes for use inside a quoted SQL literal
	private static String escape(String s){
		if(s == null) return null;
		return s.replace("\\", "\\\\").replace("'", "''");
	}
	
	public static void unmute(UUID uuid){
		MYSQL_MYSQL.update("DELETE FROM MUTESYSTEM WHERE UUID='"+uuid+"'");
	}
	
	/**
	 * True for any stored row, whether or not ENDE lies in the past.
	 */
	public static boolean isMuted(UUID uuid){
        ResultSet rs = MYSQL_MYSQL.getResult("SELECT ENDE FROM MUTESYSTEM WHERE UUID='"+uuid+"'");
        try {
        	  if(rs.next()) return true;
        } catch (Exception e) {
   		 e.printStackTrace();
        }

        return false;
	}
	public static String getReason(UUID uuid){
        ResultSet rs = MYSQL_MYSQL.getResult("SELECT * FROM MUTESYSTEM WHERE UUID='"+uuid+"'");
        try {
                if(!rs.next()) return "";
                return rs.getString("GRUND");
        } catch (Exception e) {
                e.printStackTrace();
        }
        return "";
	}
	
	public static Long getEnd(UUID uuid){
        ResultSet rs = MYSQL_MYSQL.getResult("SELECT * FROM MUTESYSTEM WHERE UUID='"+uuid+"'");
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
      
      // Example: 3,725,000 ms left becomes 3725 s, then 62 min 5 s, then 1 h 2 min 5 s; a past end
      // time gives all zeros.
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
}
