/*
 * Plugin entry point: onEnable publishes this object through static fields, prepares the MySQL
 * connection and tables, starts the rotating broadcast and the EVENTS_TAB calls, then binds
 * command executors and registers event listeners. Other classes reach the plugin through plugin,
 * instance or getInstance, and share the pr prefix and the chat flag as static state. The MySQL
 * steps run before any command or listener is registered.
 */
package me.norvitix.nico.main;

import me.norvitix.nico.cmd.CMD_ABFALL;
import me.norvitix.nico.cmd.CMD_BAN;
import me.norvitix.nico.cmd.CMD_BC;
import me.norvitix.nico.cmd.CMD_BDAY;
import me.norvitix.nico.cmd.CMD_BEWERBEN;
import me.norvitix.nico.cmd.CMD_BODYSEE;
import me.norvitix.nico.cmd.CMD_CHATCLEAR;
import me.norvitix.nico.cmd.CMD_CLEARINV;
import me.norvitix.nico.cmd.CMD_DAY;
import me.norvitix.nico.cmd.CMD_DELHOME;
import me.norvitix.nico.cmd.CMD_DELWARP;
import me.norvitix.nico.cmd.CMD_EC;
import me.norvitix.nico.cmd.CMD_FEED;
import me.norvitix.nico.cmd.CMD_FIX;
import me.norvitix.nico.cmd.CMD_FLY;
import me.norvitix.nico.cmd.CMD_GIVEALL;
import me.norvitix.nico.cmd.CMD_GLOBALMUTE;
import me.norvitix.nico.cmd.CMD_GM;
import me.norvitix.nico.cmd.CMD_HAT;
import me.norvitix.nico.cmd.CMD_HEAL;
import me.norvitix.nico.cmd.CMD_HOME;
import me.norvitix.nico.cmd.CMD_KICKALL;
import me.norvitix.nico.cmd.CMD_KIT;
import me.norvitix.nico.cmd.CMD_KOPF;
import me.norvitix.nico.cmd.CMD_MOTD;
import me.norvitix.nico.cmd.CMD_MSG;
import me.norvitix.nico.cmd.CMD_MUTE;
import me.norvitix.nico.cmd.CMD_NIGHT;
import me.norvitix.nico.cmd.CMD_PING;
import me.norvitix.nico.cmd.CMD_RANDOM;
import me.norvitix.nico.cmd.CMD_RANG;
import me.norvitix.nico.cmd.CMD_RANKING;
import me.norvitix.nico.cmd.CMD_RENAME;
import me.norvitix.nico.cmd.CMD_REPORT;
import me.norvitix.nico.cmd.CMD_RL;
import me.norvitix.nico.cmd.CMD_SETHOME;
import me.norvitix.nico.cmd.CMD_SETSHOP;
import me.norvitix.nico.cmd.CMD_SETSPAWN;
import me.norvitix.nico.cmd.CMD_SETWARP;
import me.norvitix.nico.cmd.CMD_SKYPE;
import me.norvitix.nico.cmd.CMD_SPENDEN;
import me.norvitix.nico.cmd.CMD_SPAWN;
import me.norvitix.nico.cmd.CMD_STATS;
import me.norvitix.nico.cmd.CMD_TEAMCHAT;
import me.norvitix.nico.cmd.CMD_TOGGLEPVP;
import me.norvitix.nico.cmd.CMD_TP;
import me.norvitix.nico.cmd.CMD_TPACCEPT;
import me.norvitix.nico.cmd.CMD_TPADENY;
import me.norvitix.nico.cmd.CMD_TPAHERE;
import me.norvitix.nico.cmd.CMD_TPALL;
import me.norvitix.nico.cmd.CMD_TPHERE;
import me.norvitix.nico.cmd.CMD_TS;
import me.norvitix.nico.cmd.CMD_UNBAN;
import me.norvitix.nico.cmd.CMD_VANISH;
import me.norvitix.nico.cmd.CMD_VOTE;
import me.norvitix.nico.cmd.CMD_WARP;
import me.norvitix.nico.cmd.CMD_WHITELIST;
import me.norvitix.nico.cmd.CMD_YT;
import me.norvitix.nico.events.EVENTS_AUTORESPAWN;
import me.norvitix.nico.events.EVENTS_BLOCK;
import me.norvitix.nico.events.EVENTS_CHAT;
import me.norvitix.nico.events.EVENTS_DAMAGE;
import me.norvitix.nico.events.EVENTS_FALLDAMAGE;
import me.norvitix.nico.events.EVENTS_FREESIGN;
import me.norvitix.nico.events.EVENTS_JOIN;
import me.norvitix.nico.events.EVENTS_KILL;
import me.norvitix.nico.events.EVENTS_LOGIN;
import me.norvitix.nico.events.EVENTS_MUTE;
import me.norvitix.nico.events.EVENTS_NOCOMMAND;
import me.norvitix.nico.events.EVENTS_QUIT;
import me.norvitix.nico.events.EVENTS_RESPAWN;
import me.norvitix.nico.events.EVENTS_SERVERPING;
import me.norvitix.nico.events.EVENTS_SHOP;
import me.norvitix.nico.events.EVENTS_TAB;
import me.norvitix.nico.events.EVENTS_VOID;
import me.norvitix.nico.events.EVENTS_VOTE;
import me.norvitix.nico.events.EVENTS_WETTER;
import me.norvitix.nico.mysql.MYSQL_MYSQL;
import me.norvitix.nico.util.UTIL_MSG;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class MAIN_MAIN extends JavaPlugin{
    /**
     * Chat prefix kept as a public mutable static, so any class can read or reassign it.
     */
    public static String pr = "§e§lSM §8» §7";
    private static UTIL_MSG msg;
	public static MAIN_MAIN plugin;
	/**
	 * One EVENTS_TAB instance created when the class loads and shared; onEnable calls run and then
	 * run2 on it.
	 */
	public static EVENTS_TAB sendboard = new EVENTS_TAB();
	public static MAIN_MAIN instance;
	/**
	 * Only the starting value true is set here; as a public static any class can change it.
	 */
	public static boolean chat = true;
	/**
	 * Index of the next auto message, cycling through 1 to 6; it is read and written only by the
	 * timer task.
	 */
	int automsg = 1;
	
	@Override
	public void onEnable() {
		// Both static references are set first so code started later in onEnable can reach the
		// plugin through them.
		plugin = this;
		instance = this;
	    // A new UTIL_MSG replaces the static one on every enable.
	    msg = new UTIL_MSG();
	    
	    //mysql
		MYSQL_MYSQL.setStandardMySQL();
	    // setStandardMySQL and readMySQL both run before connect, and createTable after it, so the
	    // tables are created over the opened connection.
	    MYSQL_MYSQL.readMySQL();
	    MYSQL_MYSQL.connect();
		//mysql table erstellen
		MYSQL_MYSQL.createTable();
		
		//autoMSG
		autoMsg();
		
		// Both are called once on the shared sendboard instance, before any command or listener
		// exists.
		sendboard.run();
		
		sendboard.run2();
		
	    //cmds registrieren
	  registerCMD();
   
     //events registrieren
	    Bukkit.getPluginManager().registerEvents(new EVENTS_VOID(), this);
	    Bukkit.getPluginManager().registerEvents(new EVENTS_MUTE(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_WETTER(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_FALLDAMAGE(), this);
		// CMD_VANISH, CMD_SPAWN, CMD_BODYSEE, CMD_KIT and CMD_SPENDEN are registered here as
		// listeners and in registerCMD as executors with separate new instances, so fields of one
		// instance are not seen by the other.
		Bukkit.getPluginManager().registerEvents(new CMD_VANISH(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_VOTE(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_NOCOMMAND(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_BLOCK(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_LOGIN(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_FREESIGN(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_RESPAWN(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_AUTORESPAWN(), this);
		Bukkit.getPluginManager().registerEvents(new CMD_SPAWN(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_SHOP(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_KILL(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_JOIN(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_DAMAGE(), this);
		Bukkit.getPluginManager().registerEvents(new CMD_BODYSEE(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_SERVERPING(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_CHAT(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_QUIT(), this);
		Bukkit.getPluginManager().registerEvents(new CMD_KIT(), this);
		Bukkit.getPluginManager().registerEvents(new CMD_SPENDEN(), this);
	}
	
	/**
	 * Every name must be declared in the plugin description, because getCommand returns null for
	 * an unknown name and setExecutor would then throw, ending onEnable before the listeners are
	 * registered.
	 */
	public void registerCMD(){
		   getCommand("tphere").setExecutor(new CMD_TPHERE());
		   getCommand("tpall").setExecutor(new CMD_TPALL());
		   getCommand("mute").setExecutor(new CMD_MUTE());
		   getCommand("tc").setExecutor(new CMD_TEAMCHAT());
		   // youtuber, youtube and yt each get their own CMD_YT instance; the same holds for ci
		   // and clearinv, ranking and top, globalmute and gmute, and gm and gamemode.
		   getCommand("youtuber").setExecutor(new CMD_YT());
		   getCommand("youtube").setExecutor(new CMD_YT());
		   getCommand("yt").setExecutor(new CMD_YT());
		   getCommand("pvp").setExecutor(new CMD_TOGGLEPVP());
		   getCommand("vote").setExecutor(new CMD_VOTE());
		   getCommand("rang").setExecutor(new CMD_RANG());
		   getCommand("delwarp").setExecutor(new CMD_DELWARP());
		   getCommand("unban").setExecutor(new CMD_UNBAN());
		   getCommand("ban").setExecutor(new CMD_BAN());
		   getCommand("warp").setExecutor(new CMD_WARP());
		   getCommand("setwarp").setExecutor(new CMD_SETWARP());
		   getCommand("ts").setExecutor(new CMD_TS());
		   getCommand("skype").setExecutor(new CMD_SKYPE());
		   getCommand("v").setExecutor(new CMD_VANISH());
		   getCommand("ec").setExecutor(new CMD_EC());
		   getCommand("kopf").setExecutor(new CMD_KOPF());
		   getCommand("msg").setExecutor(new CMD_MSG());
		   getCommand("home").setExecutor(new CMD_HOME());
		   getCommand("sethome").setExecutor(new CMD_SETHOME());
		   getCommand("random").setExecutor(new CMD_RANDOM());
		   getCommand("ping").setExecutor(new CMD_PING());
		   getCommand("night").setExecutor(new CMD_NIGHT());
		   getCommand("kickall").setExecutor(new CMD_KICKALL());
		   getCommand("report").setExecutor(new CMD_REPORT());
		   getCommand("fix").setExecutor(new CMD_FIX());
		   getCommand("delhome").setExecutor(new CMD_DELHOME());
		   getCommand("day").setExecutor(new CMD_DAY());
		   getCommand("ci").setExecutor(new CMD_CLEARINV());
		   getCommand("clearinv").setExecutor(new CMD_CLEARINV());
		   getCommand("bewerben").setExecutor(new CMD_BEWERBEN());
		   getCommand("bday").setExecutor(new CMD_BDAY());
		   getCommand("abfall").setExecutor(new CMD_ABFALL());
		   getCommand("tp").setExecutor(new CMD_TP());
		   getCommand("setshop").setExecutor(new CMD_SETSHOP());
		   getCommand("ranking").setExecutor(new CMD_RANKING());
		   getCommand("top").setExecutor(new CMD_RANKING());
		   getCommand("stats").setExecutor(new CMD_STATS());
           getCommand("globalmute").setExecutor(new CMD_GLOBALMUTE());
           getCommand("gmute").setExecutor(new CMD_GLOBALMUTE());
           getCommand("rename").setExecutor(new CMD_RENAME());
           getCommand("kit").setExecutor(new CMD_KIT());
           getCommand("feed").setExecutor(new CMD_FEED());
           getCommand("heal").setExecutor(new CMD_HEAL());
           getCommand("hat").setExecutor(new CMD_HAT());
           getCommand("fly").setExecutor(new CMD_FLY());
           getCommand("giveall").setExecutor(new CMD_GIVEALL());
           getCommand("bc").setExecutor(new CMD_BC());
           getCommand("bodysee").setExecutor(new CMD_BODYSEE());
           getCommand("cc").setExecutor(new CMD_CHATCLEAR());
           getCommand("setmotd").setExecutor(new CMD_MOTD());
           getCommand("rl").setExecutor(new CMD_RL());
           getCommand("gm").setExecutor(new CMD_GM());
           getCommand("gamemode").setExecutor(new CMD_GM());
           getCommand("whitelist").setExecutor(new CMD_WHITELIST());
           getCommand("setspawn").setExecutor(new CMD_SETSPAWN());
           getCommand("tpahere").setExecutor(new CMD_TPAHERE());
           getCommand("tpaccept").setExecutor(new CMD_TPACCEPT());
           getCommand("tpadeny").setExecutor(new CMD_TPADENY());
           getCommand("spenden").setExecutor(new CMD_SPENDEN());

	       // spawn is bound last; its handler class is also registered as a listener in onEnable.
	       getCommand("spawn").setExecutor(new CMD_SPAWN());


	}
	
	/**
	 * No cleanup runs here; Bukkit itself cancels the plugin's scheduled tasks, including the auto
	 * message timer, when the plugin is disabled.
	 */
	@Override
	public void onDisable() {
		
	}

	/**
	 * Returns null until onEnable has run.
	 */
	public static MAIN_MAIN getInstance() {
	    return instance;
	}
	
	
	/**
	 * Schedules one repeating task off the main thread, first after 20*60 ticks and then every
	 * 20*60 ticks, which is 60 seconds at the standard 20 ticks per second.
	 */
	private void autoMsg(){
		Bukkit.getScheduler().runTaskTimerAsynchronously(this, new Runnable(){

			@Override
			public void run() {
				// Values 1 to 5 pick a fixed message; any other value, in practice 6, prints the
				// vote message and resets the counter, so six messages rotate and the cycle
				// repeats every six runs.
				switch(automsg){
				case 1:
					Bukkit.broadcastMessage("§4✦ §8» §7Möchtest du §eVorteile §7haben und den Server unterstützen? Mach einfach §e/Spenden");
					break;
				case 2:
					Bukkit.broadcastMessage("§4✦ §8» §7Möchtest du mit anderen Leuten reden? Komm einfach mal auf unseren Ts³ vorbei §eBlockHaven.example");
					break;
				case 3:
					Bukkit.broadcastMessage("§4✦ §8» §7Du hast einen §eHacker §7gefunden? Mach einfach §e/Report");
					break;
				case 4:
					Bukkit.broadcastMessage("§4✦ §8» §7Brauchst du Hilfe? Mach einfach §e/Support");
					break;
				case 5:
					Bukkit.broadcastMessage("§4✦ §8» §7Events sind jeden §eSamstag §7um §e18:00 Uhr");
					break;
				default:
					Bukkit.broadcastMessage("§4✦ §8» §7Möchtest du coole §eIteams §7erhalten? Mach einfach §e/Vote");
					// incremented to 1 below
					automsg = 0;
					break;
				}
				// Runs after every case, so 1 becomes 2 and the reset 0 becomes 1.
				automsg++;
			}
			
		}, 20 * 60, 20 * 60);
		
	}

}
