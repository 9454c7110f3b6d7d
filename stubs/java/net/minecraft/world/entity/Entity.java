// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.registries.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
	private final EntityType<?> type;
	protected final Level level;
	private Vec3 position = new Vec3(0, 0, 0);

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}
	public EntityType<?> getType() { return type; }
	public Vec3 position() { return position; }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
	public double distanceToSqr(Vec3 point) { return position.distanceToSqr(point); }
	/**
	 * Always true here; Minecraft gives false once the entity is removed.
	 */
	public boolean isAlive() { return true; }
	public String toString() { return BuiltInRegistries.ENTITY_TYPE.getKey(type) + " at " + position; }
}
