/*
 * Shows a player a fixed block of chat lines about getting the YouTuber rank, with the player's
 * own name inserted, then plays a level-up sound. Non-player senders only get a short refusal, and
 * the method returns true in both cases.
 */
package me.norvitix.nico.cmd;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_YT implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cs instanceof Player) {
            Player p = (Player) cs;
            // The same banner line opens and closes the block; the § codes set the colours and the
            // strikethrough.
            p.sendMessage("§6§m          §7§m          §8§m          §8< §e§lYOUTUBE §8>§8§m          §7§m          §6§m          ");
            // An empty message prints a blank spacer line.
            p.sendMessage("");
            p.sendMessage("§7Du möchtest den §5YouTuber §7Rang erhalten? §e" + p.getName() + "§7?");
            p.sendMessage("§7Du musst mind. §e300 §7oder mehr Abonnenten haben.");
            p.sendMessage("§7Wenn du ein Video vom Server hochgeladen hast, dann komm");
            p.sendMessage("§7einfach auf unseren Teamspeak: §eteamspeak.example");
            p.sendMessage("§7Ein Teammitglied wird sich dann drum kümmern.");
            p.sendMessage("");
            p.sendMessage("§6§m          §7§m          §8§m          §8< §e§lYOUTUBE §8>§8§m          §7§m          §6§m          ");
            p.playSound(p.getLocation(), Sound.LEVEL_UP, 5.0F, 5.0F);
        } else {
            cs.sendMessage("Nein!");
        }
        return true;
    }
}
