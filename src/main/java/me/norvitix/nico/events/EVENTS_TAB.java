/*
 * Builds a sidebar and rank teams for each player and keeps them current. createScoreboard gives a
 * player a new board with four stat lines and fourteen rank teams. run refreshes the stat lines
 * from the stats database every 3 ticks, and run2 re-sorts every online player into the rank teams
 * every 120 ticks. The stat refresh reads on a separate thread and writes back on the server
 * thread. Both timers work on each player's own board and expect it to come from createScoreboard.
 */
package me.norvitix.nico.events;

import me.norvitix.nico.main.MAIN_FASTPLAYER;
import me.norvitix.nico.main.MAIN_MAIN;
import me.norvitix.nico.mysql.MYSQL_STATSSQL;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class EVENTS_TAB
{
	/**
	 * Holds the board from the latest createScoreboard call and is replaced on each call; the
	 * timers read each player's board from the player instead.
	 */
	private Scoreboard SB;
	
    public void run() {
    	 // The first refresh runs at once, then again every 3 ticks (0.15 s at 20 ticks per
    	 // second) for each online player.
    	 new BukkitRunnable()
         {
             public void run()
             {
            	 for(Player p : Bukkit.getOnlinePlayers())
             		update(p.getScoreboard(), p);
             }
         }.runTaskTimer(MAIN_MAIN.plugin, 0L, 3L);
    }
    public void run2() {
        // Waits 120 ticks, then repeats every 120 ticks, about every 6 s.
        new BukkitRunnable()
        {
            public void run()
            {
            	for(Player p : Bukkit.getOnlinePlayers())
            		update2(p.getScoreboard());
            }
        }.runTaskTimer(MAIN_MAIN.plugin, 120L, 120L);
   }
    
	/**
	 * Gives p a fresh board; p.setScoreboard runs last, after every team is filled.
	 */
	public void createScoreboard(Player p) 
	{
		PermissionManager pex = PermissionsEx.getPermissionManager();
		SB = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = SB.registerNewObjective("Mage", "nico");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName("§e§l"+p.getName());
		// Sidebar lines sort by score, from 11 at the top down to 0. Lone colour codes such as §1
		// make distinct blank entries, since each entry name can appear only once.
		obj.getScore("§1").setScore(11);
		obj.getScore("§7Münzen").setScore(10);
		// The §2 entry shows nothing by itself: its team's prefix, set by update, carries the coin
		// value, and the other value lines work the same way.
		final MAIN_FASTPLAYER s = new MAIN_FASTPLAYER("§2");
		Team Münzen = SB.registerNewTeam("Münzen");
		Münzen.addPlayer(s);
		obj.getScore(s).setScore(9);
		obj.getScore("§3").setScore(8);
		obj.getScore("§7Kills/Tode/KDr").setScore(7);
		final MAIN_FASTPLAYER s3 = new MAIN_FASTPLAYER("§4");
		Team KTKD = SB.registerNewTeam("KTKD");
		KTKD.addPlayer(s3);
		obj.getScore(s3).setScore(6);
		obj.getScore("§5").setScore(5);
		obj.getScore("§7Ranking").setScore(4);
		final MAIN_FASTPLAYER s4 = new MAIN_FASTPLAYER("§6");
		Team Ranking = SB.registerNewTeam("Ranking");
		Ranking.addPlayer(s4);
		obj.getScore(s4).setScore(3);
		obj.getScore("§7").setScore(2);
		obj.getScore("§7Spins").setScore(1);
		final MAIN_FASTPLAYER s5 = new MAIN_FASTPLAYER("§8");
		Team Spin = SB.registerNewTeam("Spin");
		Spin.addPlayer(s5);
		obj.getScore(s5).setScore(0);
		// Team names aaa to nnn follow rank order from Owner to Spieler, and update2 looks the
		// teams up again by these names.
		Team owner = SB.registerNewTeam("aaa");
		Team admin = SB.registerNewTeam("bbb");
		Team dev = SB.registerNewTeam("ccc");
		Team srmod = SB.registerNewTeam("ddd");
		Team mod = SB.registerNewTeam("eee");
		Team sup = SB.registerNewTeam("fff");
		Team tsup = SB.registerNewTeam("ggg");
		Team builder = SB.registerNewTeam("hhh");
		Team yt = SB.registerNewTeam("iii");
		Team magic = SB.registerNewTeam("jjj");
		Team ultra = SB.registerNewTeam("kkk");
		Team elite = SB.registerNewTeam("lll");
		Team titan = SB.registerNewTeam("mmm");
		Team spieler = SB.registerNewTeam("nnn");
		owner.setPrefix("§4Owner §7❘ §4");
		admin.setPrefix("§4Admin §7❘ §4");
		dev.setPrefix("§bDev §7❘ §b");
		srmod.setPrefix("§cSrMod §7❘ §c");
		mod.setPrefix("§cMod §7❘ §c");
		sup.setPrefix("§9Sup §7❘ §9");
		tsup.setPrefix("§1T-Sup §7❘ §1");
		builder.setPrefix("§eBuild §7❘ §e");
		yt.setPrefix("§5");
		magic.setPrefix("§a");
		ultra.setPrefix("§3");
		elite.setPrefix("§6");
		titan.setPrefix("§d");
		spieler.setPrefix("§7");
		// Only the first matching group counts, so a player in both Admin and Mod goes to bbb, and
		// a player in none of these groups joins no team. Only this new board is filled; other
		// players' boards catch up through update2.
		for(Player all : Bukkit.getOnlinePlayers())
		{
			if(pex.getUser(all).inGroup("Owner"))
			{
				owner.addPlayer(all);
			}
			else if(pex.getUser(all).inGroup("Admin"))
			{
				admin.addPlayer(all);
			}
			else if(pex.getUser(all).inGroup("Dev"))
			{
				dev.addPlayer(all);
			}
			else if(pex.getUser(all).inGroup("SrMod"))
			{
				srmod.addPlayer(all);
			}
			else if(pex.getUser(all).inGroup("Mod"))
			{
				mod.addPlayer(all);
			}
			else if(pex.getUser(all).inGroup("Sup"))
			{
				sup.addPlayer(all);
			}
			else if(pex.getUser(all).inGroup("TSup"))
			{
				tsup.addPlayer(all);
			}
			else if(pex.getUser(all).inGroup("Builder"))
			{
				builder.addPlayer(all);
			}
			else if(pex.getUser(all).inGroup("YT"))
			{
			yt.addPlayer(all);
			}
			else if(pex.getUser(all).inGroup("Magic"))
			{
			magic.addPlayer(all);
			}
			else if(pex.getUser(all).inGroup("Ultra"))
			{
			ultra.addPlayer(all);
			}
			else if(pex.getUser(all).inGroup("Elite"))
			{
			elite.addPlayer(all);
			}
			else if(pex.getUser(all).inGroup("Titan"))
			{
			titan.addPlayer(all);
			}
			else if(pex.getUser(all).inGroup("Spieler"))
			{
				spieler.addPlayer(all);
			}
		}
		p.setScoreboard(SB);
	}
	
	/**
	 * Each call starts a new thread for p. The board must hold the four stat teams from
	 * createScoreboard, as getTeam returns null otherwise.
	 */
	public void update(final Scoreboard board, final Player p)
	{
		final Thread th = new Thread(new Runnable() {
			
			@Override
			public void run() {
				double kd;
				
				// With no deaths the ratio is the kill count itself, so 5 kills and 0 deaths show
				// 5.0.
				if(MYSQL_STATSSQL.getDeaths(p.getUniqueId()) == 0)
				{
					kd = MYSQL_STATSSQL.getKills(p.getUniqueId());
				}
				else
				{
				double d = MYSQL_STATSSQL.getDeaths(p.getUniqueId());
				double k = MYSQL_STATSSQL.getKills(p.getUniqueId());
				// Rounds to two places: 7 kills and 3 deaths give 2.333, times 100 is 233.33,
				// rounded is 233, and divided back is 2.33.
				kd = k / d;
				kd = kd * 100;
				kd = Math.round(kd);
				kd = kd / 100;
				}
				// the stats are read on this thread, the teams are changed on the server thread
				final String münzen = "§e"+MYSQL_STATSSQL.getMünzen(p.getUniqueId());
				final String ktkd = "§e"+MYSQL_STATSSQL.getKills(p.getUniqueId())+"/"+
				MYSQL_STATSSQL.getDeaths(p.getUniqueId())+"/"+kd;
				final String ranking = "§e"+MYSQL_STATSSQL.ranking(p.getUniqueId());
				final String spin = "§e"+MYSQL_STATSSQL.getSpin(p.getUniqueId());
				// A delay of 0 runs the prefix writes on the next server tick.
				Bukkit.getScheduler().scheduleSyncDelayedTask(MAIN_MAIN.plugin, new Runnable() {
				public void run() {
					Team s2 = board.getTeam("Münzen");
					s2.setPrefix(münzen);
					
					Team s3 = board.getTeam("KTKD");
					s3.setPrefix(ktkd);
					
					Team s4 = board.getTeam("Ranking");
					s4.setPrefix(ranking);
					
					Team s5 = board.getTeam("Spin");
					s5.setPrefix(spin);
				}
				}, 0L);
			}
		});
		th.start();
	
	}
	
	
	/**
	 * Re-applies the prefixes and re-sorts every online player, so players who joined after this
	 * board was built also get their rank team.
	 */
	public void update2(final Scoreboard board)
	{
		// on the server thread, as the teams are changed
			PermissionManager pex = PermissionsEx.getPermissionManager();
			Team owner = board.getTeam("aaa");
			Team admin = board.getTeam("bbb");
			Team dev = board.getTeam("ccc");
			Team srmod = board.getTeam("ddd");
			Team mod = board.getTeam("eee");
			Team sup = board.getTeam("fff");
			Team tsup =board.getTeam("ggg");
			Team builder = board.getTeam("hhh");
			Team yt = board.getTeam("iii");
			Team magic = board.getTeam("jjj");
			Team ultra = board.getTeam("kkk");
			Team elite = board.getTeam("lll");
			Team titan = board.getTeam("mmm");
			Team spieler = board.getTeam("nnn");
			owner.setPrefix("§4Owner §7❘ §4");
			admin.setPrefix("§4Admin §7❘ §4");
			dev.setPrefix("§bDev §7❘ §b");
			srmod.setPrefix("§cSrMod §7❘ §c");
			mod.setPrefix("§cMod §7❘ §c");
			sup.setPrefix("§9Sup §7❘ §9");
			tsup.setPrefix("§1T-Sup §7❘ §1");
			builder.setPrefix("§eBuild §7❘ §e");
			yt.setPrefix("§5");
			magic.setPrefix("§a");
			ultra.setPrefix("§3");
			elite.setPrefix("§6");
			titan.setPrefix("§d");
			spieler.setPrefix("§7");
				for(Player all : Bukkit.getOnlinePlayers())
				{
					if(pex.getUser(all).inGroup("Owner"))
					{
						owner.addPlayer(all);
					}
					else if(pex.getUser(all).inGroup("Admin"))
					{
						admin.addPlayer(all);
					}
					else if(pex.getUser(all).inGroup("Dev"))
					{
						dev.addPlayer(all);
					}
					else if(pex.getUser(all).inGroup("SrMod"))
					{
						srmod.addPlayer(all);
					}
					else if(pex.getUser(all).inGroup("Mod"))
					{
						mod.addPlayer(all);
					}
					else if(pex.getUser(all).inGroup("Sup"))
					{
						sup.addPlayer(all);
					}
					else if(pex.getUser(all).inGroup("TSup"))
					{
						tsup.addPlayer(all);
					}
					else if(pex.getUser(all).inGroup("Builder"))
					{
						builder.addPlayer(all);
					}
					else if(pex.getUser(all).inGroup("YT"))
					{
					yt.addPlayer(all);
					}
					else if(pex.getUser(all).inGroup("Magic"))
					{
					magic.addPlayer(all);
					}
					else if(pex.getUser(all).inGroup("Ultra"))
					{
					ultra.addPlayer(all);
					}
					else if(pex.getUser(all).inGroup("Elite"))
					{
					elite.addPlayer(all);
					}
					else if(pex.getUser(all).inGroup("Titan"))
					{
					titan.addPlayer(all);
					}
					else if(pex.getUser(all).inGroup("Spieler"))
					{
						spieler.addPlayer(all);
					}
				}

	}
		

}
