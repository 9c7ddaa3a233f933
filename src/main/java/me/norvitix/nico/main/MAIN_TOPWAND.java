/*
 * Builds a top-players wall: settopwand loads up to three UUIDs from STATS ordered by kills into
 * the static rang map, keyed 1 to 3, then sets player heads for ranks 1 and 2 at two fixed spots.
 */
package me.norvitix.nico.main;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.norvitix.nico.mysql.MYSQL_MYSQL;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.block.Sign;
import org.bukkit.block.Skull;

public class MAIN_TOPWAND {
	
	
  static HashMap<Integer, String> rang = new HashMap<Integer, String>();
	
	public static void settopwand(){
		ResultSet rs = MYSQL_MYSQL.getResult("SELECT UUID, DEATHS, KILLS FROM STATS ORDER BY KILLS DESC LIMIT 3;");
		int i = 0;
		try{
		while (rs.next()){
			i++;
			rang.put(i, rs.getString("UUID"));
		}
		}catch(Exception e){
			e.printStackTrace();
		}

		Location loc1 = new Location(Bukkit.getWorld("world"), 4, 180, 75);
		Location loc2 = new Location(Bukkit.getWorld("world"), 4, 180, 76);

		List<Location> loc = new ArrayList<>();
		loc.add(loc1);
		loc.add(loc2);

		for(int i1= 0; i1 < loc.size(); i1++){
			int id = i1+1;
			// Stops at the first rank the query did not fill, so with one row only the first head
			// is set.
			if(!rang.containsKey(id)) break;
			loc.get(i1).getBlock().setType(Material.SKULL);
		Skull s = (Skull)	loc.get(i1).getBlock().getState();
		s.setSkullType(SkullType.PLAYER);
		String n = Bukkit.getOfflinePlayer(UUID.fromString(rang.get(id))).getName();
		s.setOwner(n);
		s.update();
		
		// Head 4,180,75 maps to sign 3,179,75; only a block that is already a sign gets written.
		Location schild = new Location(loc.get(i1).getWorld(), loc.get(i1).getX()-1, loc.get(i1).getY()-1, loc.get(i1).getZ());
		if(schild.getBlock().getState() instanceof Sign){
		Sign s2 = (Sign) schild.getBlock().getState();
		s2.setLine(0, "§0#"+id);
		s2.setLine(1, n);
		s2.setLine(2, "§8§m                    ");
		s2.update();
		}
		}		
	}
}
