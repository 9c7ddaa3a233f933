package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.Entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.IronGolem;

/** Stand-in for CraftBukkit's iron golem; it stays in the world until its health is gone. */
public class CraftIronGolem extends CraftEntity implements IronGolem {

	public CraftIronGolem(Location location) {
		super(new Entity(), location);
		CraftServer.get().addEntity(this);
	}

	@Override
	public void setHealth(double health) {
		super.setHealth(health);
		if (isDead()) CraftServer.get().removeEntity(this);
	}
}
