package me.norvitix.nico.API;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.Entity;

public class API_NOAI {

	// 1.8 has no API for it: the NMS entity's NoAI tag
	public static void setNoAI(Entity entity) {
		net.minecraft.server.v1_8_R3.Entity nms = ((CraftEntity) entity).getHandle();
		NBTTagCompound tag = nms.getNBTTag();
		if(tag == null) {
			tag = new NBTTagCompound();
		}
		nms.c(tag);
		tag.setInt("NoAI", 1);
		nms.f(tag);
	}
}
