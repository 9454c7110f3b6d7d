// Stand-in for Minecraft's LocationCheck.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.advancements.predicates.*;

public class LocationCheck {
	public static LootItemCondition.Builder checkLocation(LocationPredicate.Builder predicate) { return () -> context -> predicate.build().matches(context.biome()); }
}
