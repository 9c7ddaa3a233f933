/*
 * Sends titles and the tab-list header and footer to a player as Minecraft 1.8 server packets,
 * written straight to that player's connection.
 */
package me.norvitix.nico.API;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class API_TITLE {

	// a subtitle shows with a title, so an empty title goes with it
	public static void subtitle(Player p, String text, int fadeIn, int stay, int fadeOut) {
		PlayerConnection con = ((CraftPlayer) p).getHandle().playerConnection;
		// Sent first, so the subtitle and title that follow use these fade-in, stay and fade-out
		// times, which are counted in ticks.
		con.sendPacket(new PacketPlayOutTitle(fadeIn, stay, fadeOut));
		con.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, new ChatComponentText(text)));
		con.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, new ChatComponentText("")));
	}

	// 1.8 has no setter for the footer: it is the packet's field b
	public static void tablist(Player p, String header, String footer) {
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter(new ChatComponentText(header));
		try {
			Field f = packet.getClass().getDeclaredField("b");
			f.setAccessible(true);
			f.set(packet, new ChatComponentText(footer));
		} catch (Exception e) {
			// If field b cannot be set, the trace is printed and the packet still goes out with
			// the header only.
			e.printStackTrace();
		}
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}
}
