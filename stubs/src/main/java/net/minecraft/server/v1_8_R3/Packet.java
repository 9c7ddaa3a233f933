package net.minecraft.server.v1_8_R3;

/** Stand-in for net.minecraft.server v1_8_R3: a packet the server sends to a client. */
public interface Packet {
}
