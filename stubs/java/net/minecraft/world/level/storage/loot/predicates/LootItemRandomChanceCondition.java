// Stand-in for Minecraft's LootItemRandomChanceCondition.
package net.minecraft.world.level.storage.loot.predicates;

public class LootItemRandomChanceCondition {
	public static LootItemCondition.Builder randomChance(float probability) { return () -> context -> context.random().nextFloat() < probability; }
}
