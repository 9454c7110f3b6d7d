// Stand-in for Minecraft's EntityTypes.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.monster.*;

public class EntityTypes {
	public static final EntityType<Mob> ZOMBIE = register("zombie", Mob::new, MobCategory.MONSTER);
	public static final EntityType<Phantom> PHANTOM = register("phantom", Phantom::new, MobCategory.MONSTER);
	public static final EntityType<Mob> COW = register("cow", Mob::new, MobCategory.CREATURE);
	public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = register("experience_orb", ExperienceOrb::new, MobCategory.MISC);
	/**
	 * Here create builds a ServerPlayer named Player; Minecraft's player type has no factory and
	 * create gives null.
	 */
	public static final EntityType<ServerPlayer> PLAYER = register("player", (type, level) -> new ServerPlayer((ServerLevel) level, "Player"), MobCategory.MISC);

	private static <T extends Entity> EntityType<T> register(String name, EntityType.EntityFactory<T> factory, MobCategory category) {
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.withDefaultNamespace(name), new EntityType<>(factory, category));
	}
}
