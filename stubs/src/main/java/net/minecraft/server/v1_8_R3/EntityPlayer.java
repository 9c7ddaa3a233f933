package net.minecraft.server.v1_8_R3;

/** Stand-in for net.minecraft.server v1_8_R3: the server side of a player: his connection and its ping. */
public class EntityPlayer extends Entity {
	public final PlayerConnection playerConnection;
	public int ping;

	/**
	 * Built from a name alone; the real one needs server, world, profile, manager.
	 */
	public EntityPlayer(String name) { playerConnection = new PlayerConnection(name); }
}
