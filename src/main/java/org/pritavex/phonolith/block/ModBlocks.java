/*
 * Creates the mod's four blocks and registers them in the built-in block registry when the class
 * is first initialized, using the keys from ModBlockIds. Each field hands register a constructor
 * and a properties builder; register stamps the key onto the properties, builds the block and
 * registers it. initialize has an empty body, so calling it only forces class loading, which runs
 * the static field initializers.
 */
package org.pritavex.phonolith.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;

public class ModBlocks {
    /**
     * Light level is computed per block state by the block class's getLuminance, and
     * PushReaction.DESTROY makes pistons break the block instead of pushing it.
     */
    public static final Block LIGHT_BLOOM = register(
            ModBlockIds.LIGHT_BLOOM,
            LightBloomBlock::new,
            BlockBehaviour.Properties.of()
                    .sound(SoundType.GRASS)
                    .pushReaction(PushReaction.DESTROY)
                    .lightLevel(LightBloomBlock::getLuminance));

    /**
     * instabreak sets zero hardness, so the block breaks in one hit; no push reaction is set here,
     * unlike the other two blooms.
     */
    public static final Block RAIN_BLOSSOM = register(
            ModBlockIds.RAIN_BLOSSOM,
            RainBlossomBlock::new,
            BlockBehaviour.Properties.of()
                    .sound(SoundType.GRASS)
                    .instabreak()
                    .lightLevel(RainBlossomBlock::getLuminance));

    public static final Block XP_BLOOM = register(
            ModBlockIds.XP_BLOOM,
            XpBloomBlock::new,
            BlockBehaviour.Properties.of()
                    .sound(SoundType.GRASS)
                    .pushReaction(PushReaction.DESTROY)
                    .lightLevel(XpBloomBlock::getLuminance));

    /**
     * ofFullCopy takes every property of mud bricks, so hardness, sound and tool needs match them.
     */
    public static final Block CHISELED_MUD_BRICKS = register(
            ModBlockIds.CHISELED_MUD_BRICKS,
            Block::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.MUD_BRICKS));

    private static Block register(ResourceKey<Block> id, Function<BlockBehaviour.Properties, Block> blockFactory, BlockBehaviour.Properties blockSettings) {
        // Create the block instance
        var block = blockFactory.apply(blockSettings.setId(id));

        return Registry.register(BuiltInRegistries.BLOCK, id, block);
    }

    public static void initialize() {
    }
}
