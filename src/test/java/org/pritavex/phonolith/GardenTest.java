/*
 * Base for the flower tests: each test gets a new MinecraftServer and its overworld in the server
 * and level fields, and the helpers build scenes in that world. Every planting puts the soil block
 * at y 63 and the plant, through its item, at y 64, so the helpers take only x and z.
 */
package org.pritavex.phonolith;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.*;
import org.pritavex.phonolith.block.entity.AncientFlowerBlockEntity;

/** Loads the mod as the start does, and gives each test a fresh server with an overworld. */
abstract class GardenTest {
	MinecraftServer server;
	ServerLevel level;

	@BeforeAll
	static void load() throws Exception {
		// Runs once per test class, before any server exists.
		FabricLoaderImpl.init();
	}

	@BeforeEach
	void start() throws Exception {
		server = new MinecraftServer(7);
		level = server.overworld();
	}

	@AfterEach
	void stop() {
		server.stopServer();
	}

	boolean place(Item item, int x, int z, Block soil) {
		level.setBlock(new BlockPos(x, 63, z), soil.defaultBlockState(), 3);
		// The item must be a BlockItem; the result tells whether the placement went through, so
		// wrong soil gives false.
		return ((BlockItem) item).place(new BlockPlaceContext(level, new BlockPos(x, 64, z)));
	}

	BlockPos plant(Item item, int x, int z, Block soil) {
		// A failed placement fails the test at once rather than leaving a later check to meet an
		// empty position.
		assertTrue(place(item, x, z, soil));
		return new BlockPos(x, 64, z);
	}

	void tick(int ticks) {
		for (int tick = 0; tick < ticks; tick++) {
			level.tick();
		}
	}

	AncientFlowerBlockEntity flower(BlockPos pos) {
		return (AncientFlowerBlockEntity) level.getBlockEntity(pos);
	}

	ServerPlayer player(double x, double z) {
		ServerPlayer player = new ServerPlayer(level, "Player");
		player.setPos(x, 64, z);
		level.addNewPlayer(player);
		return player;
	}

	Mob mob(EntityType<Mob> type, double x, double z, LivingEntity target) {
		Mob mob = type.create(level);
		mob.setPos(x, 64, z);
		// A null target leaves the mob without one.
		mob.setTarget(target);
		level.addFreshEntity(mob);
		return mob;
	}
}
