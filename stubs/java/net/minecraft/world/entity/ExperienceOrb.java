// Stand-in for Minecraft's ExperienceOrb.
package net.minecraft.world.entity;

import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class ExperienceOrb extends Entity {
	private int value;

	public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) { super(type, level); }
	public int getValue() { return value; }
	/**
	 * One orb holds the whole amount; Minecraft splits it into several orbs.
	 */
	public static void award(ServerLevel level, Vec3 pos, int amount) {
		ExperienceOrb orb = EntityTypes.EXPERIENCE_ORB.create(level);
		orb.value = amount;
		orb.setPos(pos.x, pos.y, pos.z);
		level.addFreshEntity(orb);
	}
}
