// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) { this.properties = properties; }
	protected abstract MapCodec<? extends Block> codec();
	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Block.box(0, 0, 0, 16, 16, 16); }
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return getShape(state, level, pos, context); }
	protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

	public static class Properties {
		ToIntFunction<BlockState> lightLevel = state -> 0;

		public static Properties of() { return new Properties(); }
		/**
		 * Copies only the light level; Minecraft copies all the properties.
		 */
		public static Properties ofFullCopy(BlockBehaviour block) { return of().lightLevel(block.properties.lightLevel); }
		public Properties lightLevel(ToIntFunction<BlockState> lightLevel) {
			this.lightLevel = lightLevel;
			return this;
		}
		/**
		 * These setters ignore their argument here, unlike Minecraft, which stores it.
		 */
		public Properties sound(SoundType sound) { return this; }
		public Properties pushReaction(PushReaction reaction) { return this; }
		public Properties instabreak() { return this; }
		public Properties setId(ResourceKey<Block> id) { return this; }
	}
}
