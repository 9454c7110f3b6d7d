// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;

public class Blocks {
	public static final Block AIR = register("air", Block::new);
	public static final Block DIRT = register("dirt", Block::new);
	public static final Block GRASS_BLOCK = register("grass_block", GrassBlock::new);
	public static final Block SHORT_GRASS = register("short_grass", Block::new);
	public static final Block FARMLAND = register("farmland", Block::new);
	public static final Block MUD_BRICKS = register("mud_bricks", Block::new);
	public static final Block WHEAT = register("wheat", CropBlock::new);

	/**
	 * Every block gets default properties, whereas Minecraft configures each block's own.
	 */
	private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory) {
		return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), factory.apply(BlockBehaviour.Properties.of()));
	}
}
