// Stand-in for Minecraft's NaturalSpawner: spawn attempts give null when refused.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.material.*;

public final class NaturalSpawner {
	/**
	 * One mob or null here; Minecraft's version returns nothing and spawns groups.
	 */
	public static Entity spawnCategoryForPosition(MobCategory category, ServerLevel level, MobSpawnSettings.SpawnerData data, BlockPos pos) {
		BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos().set(pos.getX(), pos.getY(), pos.getZ());
		boolean valid = isValidSpawnPostitionForType(level, category, new StructureManager(), new ChunkGenerator(), data, cursor, Double.MAX_VALUE);
		return valid ? spawn(level, data.type(), pos) : null;
	}
	public static Entity spawnPhantom(ServerLevel level, BlockPos pos) {
		return isValidEmptySpawnBlock(level, pos, level.getBlockState(pos), new FluidState(), EntityTypes.PHANTOM) ? spawn(level, EntityTypes.PHANTOM, pos) : null;
	}
	private static boolean isValidSpawnPostitionForType(ServerLevel level, MobCategory category, StructureManager structureManager,
			ChunkGenerator generator, MobSpawnSettings.SpawnerData data, BlockPos.MutableBlockPos pos, double nearestPlayerDistanceSqr) {
		return isValidEmptySpawnBlock(level, pos, level.getBlockState(pos), new FluidState(), data.type());
	}
	public static boolean isValidEmptySpawnBlock(BlockGetter level, BlockPos pos, BlockState state, FluidState fluid, EntityType<?> type) {
		// Only air passes here; Minecraft allows non-full, non-dangerous blocks.
		return state.isAir() && fluid.isEmpty();
	}
	private static Entity spawn(ServerLevel level, EntityType<?> type, BlockPos pos) {
		Entity entity = type.create(level);
		entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
		level.addFreshEntity(entity);
		return entity;
	}
}
