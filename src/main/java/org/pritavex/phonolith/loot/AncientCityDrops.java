package org.pritavex.phonolith.loot;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

import org.pritavex.phonolith.item.ModItems;

/**
 * Adds a chance of XP bloom seeds to the vanilla ancient city chest and ice box loot tables
 * through a loot table modification event.
 */
public final class AncientCityDrops {

	private static final float SEED_CHANCE = 0.20F;

	private AncientCityDrops() {
	}

	public static void initialize() {
		LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
			if (!source.isBuiltin()) {
				return;
			}
			if (!BuiltInLootTables.ANCIENT_CITY.equals(key)
					&& !BuiltInLootTables.ANCIENT_CITY_ICE_BOX.equals(key)) {
				return;
			}
			tableBuilder.withPool(LootPool.lootPool()
					.setRolls(ConstantValue.exactly(1.0F))
					.add(LootItem.lootTableItem(ModItems.XP_BLOOM_SEEDS))
					.when(LootItemRandomChanceCondition.randomChance(SEED_CHANCE)));
		});
	}
}
