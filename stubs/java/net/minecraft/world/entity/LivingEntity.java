// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;

public class LivingEntity extends Entity {
	private float health = 20;

	public LivingEntity(EntityType<?> type, Level level) { super(type, level); }
	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = health; }
	public boolean isAlive() { return health > 0; }
	/**
	 * Always true and skips armor and invulnerability, unlike Minecraft.
	 */
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		health = Math.max(0, health - amount);
		return true;
	}
}
