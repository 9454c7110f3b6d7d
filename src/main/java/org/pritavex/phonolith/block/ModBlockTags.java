/*
 * Holds a block tag key in the mod namespace; the key only refers to the tag, whose member blocks
 * are supplied by data packs, not by this code.
 */
package org.pritavex.phonolith.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

import org.pritavex.phonolith.Main;

/** Block tags the mod dispatches behavior on. */
public class ModBlockTags {
    public static final TagKey<Block> ANCIENT_FLOWER_SOIL = create("ancient_flower_soil");

    private static TagKey<Block> create(String id) {
        return TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(Main.MOD_ID, id));
    }
}
