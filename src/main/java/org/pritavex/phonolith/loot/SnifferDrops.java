/*
 * Hooks loot table building so that, when the built-in sniffer digging table is assembled, two
 * extra pools are appended to it. Each pool yields one seed item and passes only if both a random
 * chance roll and a biome location check succeed. The biome holders are resolved from the registry
 * lookup supplied with each event. Registration happens in initialize, so only tables built after
 * it is called get the extra pools.
 */
package org.pritavex.phonolith.loot;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.advancements.predicates.LocationPredicate;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LocationCheck;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;

import org.pritavex.phonolith.item.ModItems;

/**
 * Adds seeds to the vanilla sniffer digging loot table: Light Bloom Seeds only in dry lands
 * (desert and savannas), Rain Blossom Seeds only in the jungles.
 */
public final class SnifferDrops {

	/**
	 * A value of 0.20F means a dig in a matching biome adds one extra seed about one time in five,
	 * on top of whatever the vanilla pools yield.
	 */
	private static final float LIGHT_BLOOM_CHANCE = 0.20F;
	private static final float RAIN_BLOSSOM_CHANCE = 0.20F;

	private SnifferDrops() {
	}

	public static void initialize() {
		LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
			// Tables that come from a data pack, or any other table key, are left as they are, so
			// a data pack that replaces the sniffer table gets no seeds.
			if (!source.isBuiltin() || !BuiltInLootTables.SNIFFER_DIGGING.equals(key)) {
				return;
			}
			// These lookups throw if the biome registry or any listed key is absent, which aborts
			// this modification.
			HolderGetter<Biome> biomes = registries.lookupOrThrow(Registries.BIOME);
			HolderSet<Biome> dryLands = HolderSet.direct(
					biomes.getOrThrow(Biomes.DESERT),
					biomes.getOrThrow(Biomes.SAVANNA),
					biomes.getOrThrow(Biomes.SAVANNA_PLATEAU),
					biomes.getOrThrow(Biomes.WINDSWEPT_SAVANNA));
			HolderSet<Biome> tropics = HolderSet.direct(
					biomes.getOrThrow(Biomes.JUNGLE),
					biomes.getOrThrow(Biomes.BAMBOO_JUNGLE));

			addSeedPool(tableBuilder, ModItems.LIGHT_BLOOM_SEEDS, LIGHT_BLOOM_CHANCE, dryLands);
			addSeedPool(tableBuilder, ModItems.RAIN_BLOSSOM_SEEDS, RAIN_BLOSSOM_CHANCE, tropics);
		});
	}

	/**
	 * Each call adds a separate pool, so both seed pools roll on every dig; a pool's conditions
	 * must all pass, and in practice only one biome set can match a given position.
	 */
	private static void addSeedPool(LootTable.Builder tableBuilder, Item seeds, float chance, HolderSet<Biome> biomes) {
		tableBuilder.withPool(LootPool.lootPool()
				.add(LootItem.lootTableItem(seeds))
				.when(LootItemRandomChanceCondition.randomChance(chance))
				.when(LocationCheck.checkLocation(LocationPredicate.Builder.location().setBiomes(biomes))));
	}
}
