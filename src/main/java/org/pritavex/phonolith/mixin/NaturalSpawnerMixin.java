/*
 * Injects at the head of two static NaturalSpawner position checks and answers false when
 * LightWard says the position is warded. Monsters are screened by mob category, and phantoms by
 * entity type. Before returning, each refusal is passed to LightWard.reportBlockedSpawn along with
 * the type being refused. When a position is not warded, the callback is left untouched and the
 * vanilla check runs as usual.
 */
package org.pritavex.phonolith.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.material.FluidState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.pritavex.phonolith.world.LightWard;

/**
 * Lets light bloom wards refuse natural spawns of monsters and phantoms.
 */
@Mixin(NaturalSpawner.class)
public class NaturalSpawnerMixin {

	/**
	 * Refuses natural spawns of the monster category inside a ward; other categories are untouched.
	 */
	@Inject(method = "isValidSpawnPostitionForType", at = @At("HEAD"), cancellable = true)
	private static void phonolith$wardMonsters(ServerLevel level, MobCategory mobCategory, StructureManager structureManager,
											   ChunkGenerator generator, MobSpawnSettings.SpawnerData currentSpawnData,
											   BlockPos.MutableBlockPos pos, double nearestPlayerDistanceSqr,
											   CallbackInfoReturnable<Boolean> callback) {
		// The category test comes first, so the ward lookup is skipped for every non-monster
		// spawn.
		if (mobCategory == MobCategory.MONSTER && LightWard.blocksSpawn(level, pos)) {
			LightWard.reportBlockedSpawn(level, currentSpawnData.type(), pos);
			// Setting a return value on this cancellable callback ends the vanilla method here, so
			// its own checks never run for this position.
			callback.setReturnValue(false);
		}
	}

	/**
	 * Refuses phantom spawns inside a ward; only applies when the block getter is a server level.
	 */
	@Inject(method = "isValidEmptySpawnBlock", at = @At("HEAD"), cancellable = true)
	private static void phonolith$wardPhantoms(BlockGetter level, BlockPos pos, BlockState blockState,
											   FluidState fluidState, EntityType<?> type,
											   CallbackInfoReturnable<Boolean> callback) {
		// The phantom path receives a plain BlockGetter; when it is not a ServerLevel, the ward
		// cannot be queried and the vanilla result stands.
		if (type == EntityTypes.PHANTOM && level instanceof ServerLevel serverLevel
				&& LightWard.blocksSpawn(serverLevel, pos)) {
			LightWard.reportBlockedSpawn(serverLevel, type, pos);
			callback.setReturnValue(false);
		}
	}
}
