package net.minecraft.server.v1_8_R3;

import io.netty.buffer.ByteBuf;

/** Stand-in for net.minecraft.server v1_8_R3: the bytes of a packet, on a netty buffer. */
public class PacketDataSerializer {
	/**
	 * Wraps the buffer; the real class extends ByteBuf itself.
	 */
	private final ByteBuf buf;

	public PacketDataSerializer(ByteBuf buf) { this.buf = buf; }

	public int readableBytes() { return buf.readableBytes(); }
}
