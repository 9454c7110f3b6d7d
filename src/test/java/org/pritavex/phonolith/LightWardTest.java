/*
 * Tests the ward a Light Bloom raises against natural spawns. Setup gives a bloom at the origin
 * one daylight tick to charge, turns to night and waits 41 ticks for its first pulse. Spawns go
 * through NaturalSpawner, and a null result means the spawn was refused.
 */
package org.pritavex.phonolith;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.*;
import org.pritavex.phonolith.item.ModItems;

class LightWardTest extends GardenTest {
	BlockPos bloom;

	/** A Light Bloom charged in the sun raises its ward with its first pulse at night. */
	@BeforeEach
	void pulseAtNight() {
		bloom = plant(ModItems.LIGHT_BLOOM, 0, 0, Blocks.FARMLAND);
		tick(1);
		level.setDayTime(18000);
		tick(41);
	}

	Entity spawn(MobCategory category, EntityType<?> type, int x, int z) {
		return NaturalSpawner.spawnCategoryForPosition(category, level, new MobSpawnSettings.SpawnerData(type), new BlockPos(x, 64, z));
	}

	@Test
	void freshWardRefusesMonsterAndPhantomSpawnsWithinFifteenBlocks() {
		// The point 10, 10 is about 14.14 blocks out, inside 15; the phantom spot is 15 out
		// horizontally and 56 blocks up yet is still refused, so height does not count.
		assertNull(spawn(MobCategory.MONSTER, EntityTypes.ZOMBIE, 10, 10));
		assertNull(NaturalSpawner.spawnPhantom(level, new BlockPos(0, 120, 15)));
	}

	@Test
	void spawnsOutsideTheCircleAndCreaturesInsideItPass() {
		// The point 11, 11 is about 15.56 blocks out, and z 16 is one block past the edge.
		assertNotNull(spawn(MobCategory.MONSTER, EntityTypes.ZOMBIE, 11, 11));
		assertNotNull(NaturalSpawner.spawnPhantom(level, new BlockPos(0, 120, 16)));
		assertNotNull(spawn(MobCategory.CREATURE, EntityTypes.COW, 3, 3));
	}

	@Test
	void wardLingersAfterItsBloomIsGoneThenLapses() {
		level.destroyBlock(bloom, false);
		// The ward still holds 95 ticks after the bloom is destroyed and has lapsed by 105.
		tick(95);
		assertNull(spawn(MobCategory.MONSTER, EntityTypes.ZOMBIE, 3, 3));
		tick(10);
		assertNotNull(spawn(MobCategory.MONSTER, EntityTypes.ZOMBIE, 3, 3));
	}

	@Test
	void stoppingTheServerClearsTheWards() {
		// Stopping the server before the ward lapses clears it; the fixture's own stop still
		// follows after the test.
		server.stopServer();
		assertNotNull(spawn(MobCategory.MONSTER, EntityTypes.ZOMBIE, 3, 3));
	}
}
