package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for net.minecraft.server v1_8_R3: an entity's saved data. */
public class NBTTagCompound {
	final Map<String, Integer> ints = new HashMap<>();

	public void setInt(String key, int value) { ints.put(key, value); }
	public int getInt(String key) { return ints.getOrDefault(key, 0); }
}
