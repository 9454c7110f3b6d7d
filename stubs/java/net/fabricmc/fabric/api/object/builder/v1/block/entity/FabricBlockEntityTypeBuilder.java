// Stand-in for Fabric API's FabricBlockEntityTypeBuilder.
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public record FabricBlockEntityTypeBuilder<T extends BlockEntity>(Block[] blocks) {
	/**
	 * Unlike Fabric, the factory is dropped and never reaches the type.
	 */
	public static <T extends BlockEntity> FabricBlockEntityTypeBuilder<T> create(Factory<? extends T> factory, Block... blocks) {
		return new FabricBlockEntityTypeBuilder<>(blocks);
	}
	public BlockEntityType<T> build() { return new BlockEntityType<>(Set.of(blocks)); }

	public interface Factory<T extends BlockEntity> {
		T create(BlockPos pos, BlockState state);
	}
}
