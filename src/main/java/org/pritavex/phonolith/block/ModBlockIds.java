/*
 * Builds registry keys that pair the block registry with the mod namespace and a path name;
 * ModBlocks registers its blocks under these keys.
 */
package org.pritavex.phonolith.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;

import org.pritavex.phonolith.Main;

public class ModBlockIds {
    public static final ResourceKey<Block> LIGHT_BLOOM = create(
        "light_bloom"
    );

    public static final ResourceKey<Block> RAIN_BLOSSOM = create(
        "rain_blossom"
    );

    public static final ResourceKey<Block> XP_BLOOM = create(
        "xp_bloom"
    );

    public static final ResourceKey<Block> CHISELED_MUD_BRICKS = create(
        "chiseled_mud_bricks"
    );

    /**
     * Public so other code can build keys in the same namespace; the name must be a valid
     * identifier path, such as lowercase with underscores.
     */
    public static ResourceKey<Block> create(String name) {
        return ResourceKey.create(
            Registries.BLOCK,
            Identifier.fromNamespaceAndPath(Main.MOD_ID, name)
        );
    }
}
