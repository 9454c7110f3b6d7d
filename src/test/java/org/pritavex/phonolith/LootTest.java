/*
 * Tests the loot the mod adds: XP Bloom seeds in ancient city chests, Light Bloom and Rain Blossom
 * seeds in sniffer digging depending on the biome, and nothing in other tables or in tables a data
 * pack supplies. Rates are measured by rolling a table 1000 times in a chosen biome and counting
 * the results.
 */
package org.pritavex.phonolith;

import static net.minecraft.world.level.storage.loot.BuiltInLootTables.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.pritavex.phonolith.item.ModItems.*;

import java.util.List;
import java.util.stream.IntStream;
import net.fabricmc.fabric.api.loot.v3.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.storage.loot.*;
import org.junit.jupiter.api.Test;

class LootTest extends GardenTest {
	long rolled(ResourceKey<LootTable> table, ResourceKey<Biome> biome, Item item) {
		// The context carries the chosen biome's holder, so biome-conditioned pools can be tested
		// without a real position, plus the level's random.
		LootContext context = new LootContext(server.registryAccess().<Biome>lookupOrThrow(Registries.BIOME).getOrThrow(biome), level.getRandom());
		// Counts matching stacks over 1000 rolls, not the items within them, so 200 means about
		// one roll in five.
		return IntStream.range(0, 1000).mapToObj(roll -> server.getLootTable(table).getRandomItems(context)).flatMap(List::stream)
				.filter(stack -> stack.getItem() == item).count();
	}

	@Test
	void ancientCityChestsAndIceBoxesGiveXpBloomSeedsAboutOneRollInFiveAndOtherChestsNothing() {
		// This assertEquals takes a delta, so anything from 150 to 250 of 1000 rolls passes.
		assertEquals(200, rolled(ANCIENT_CITY, Biomes.PLAINS, XP_BLOOM_SEEDS), 50);
		assertEquals(200, rolled(ANCIENT_CITY_ICE_BOX, Biomes.PLAINS, XP_BLOOM_SEEDS), 50);
		// An empty pool list shows that nothing was added to the simple dungeon table.
		assertEquals(List.of(), server.getLootTable(SIMPLE_DUNGEON).pools());
	}

	@Test
	void sniffersDigLightBloomSeedsOnlyInDryLandsAndRainBlossomSeedsOnlyInJungles() {
		assertEquals(200, rolled(SNIFFER_DIGGING, Biomes.DESERT, LIGHT_BLOOM_SEEDS), 50);
		assertEquals(200, rolled(SNIFFER_DIGGING, Biomes.WINDSWEPT_SAVANNA, LIGHT_BLOOM_SEEDS), 50);
		assertEquals(200, rolled(SNIFFER_DIGGING, Biomes.BAMBOO_JUNGLE, RAIN_BLOSSOM_SEEDS), 50);
		// Counts cannot be negative, so a zero sum means both are zero.
		assertEquals(0, rolled(SNIFFER_DIGGING, Biomes.DESERT, RAIN_BLOSSOM_SEEDS) + rolled(SNIFFER_DIGGING, Biomes.JUNGLE, LIGHT_BLOOM_SEEDS));
		assertEquals(0, rolled(SNIFFER_DIGGING, Biomes.PLAINS, LIGHT_BLOOM_SEEDS) + rolled(SNIFFER_DIGGING, Biomes.PLAINS, RAIN_BLOSSOM_SEEDS));
	}

	@Test
	void tablesFromADataPackAreUntouched() {
		// One empty builder receives both events; with a DATA_PACK source it must still have no
		// pools.
		LootTable.Builder builder = LootTable.lootTable();
		for (ResourceKey<LootTable> table : List.of(ANCIENT_CITY, SNIFFER_DIGGING)) {
			LootTableEvents.MODIFY.invoker().modifyLootTable(table, builder, LootTableSource.DATA_PACK, server.registryAccess());
		}
		assertEquals(List.of(), builder.build().pools());
	}
}
