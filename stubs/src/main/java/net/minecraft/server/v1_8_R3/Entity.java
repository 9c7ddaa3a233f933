package net.minecraft.server.v1_8_R3;

/** Stand-in for net.minecraft.server v1_8_R3: the server side of an entity, with the data that c() saves and f() loads (NoAI among it). */
public class Entity {
	private final NBTTagCompound data = new NBTTagCompound();

	public NBTTagCompound getNBTTag() { return null; }

	/**
	 * Only int tags pass here; the real entity saves its whole state.
	 */
	public void c(NBTTagCompound tag) { tag.ints.putAll(data.ints); }

	public void f(NBTTagCompound tag) { data.ints.putAll(tag.ints); }

	public boolean hasAI() { return data.getInt("NoAI") == 0; }
}
