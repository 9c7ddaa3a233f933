package net.minecraft.server.v1_8_R3;

/** Stand-in for net.minecraft.server v1_8_R3: a plugin channel message. */
public class PacketPlayOutCustomPayload implements Packet {
	private final String channel;
	private final PacketDataSerializer data;

	public PacketPlayOutCustomPayload(String channel, PacketDataSerializer data) { this.channel = channel; this.data = data; }

	/**
	 * Unlike the real packet, which keeps Object's toString, this prints the channel and byte
	 * count.
	 */
	@Override
	public String toString() { return "CustomPayload " + channel + " (" + data.readableBytes() + " bytes)"; }
}
