package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for net.minecraft.server v1_8_R3: a player's connection; a packet sent on it is printed and kept, so the console can show it. */
public class PlayerConnection {
	private final String name;
	private final List<Packet> sent = new ArrayList<>();

	PlayerConnection(String name) { this.name = name; }

	public synchronized void sendPacket(Packet packet) {
		sent.add(packet);
		System.out.println("[" + name + "] packet " + packet);
	}

	/** The last packet of that kind whose text starts so, or null. */
	public synchronized Packet last(String start) {
		for (int i = sent.size() - 1; i >= 0; i--) if (sent.get(i).toString().startsWith(start)) return sent.get(i);
		return null;
	}
}
