/*
 * Holds the registry keys for every mod item, all in the phonolith namespace, so ModItems can set
 * each key on its properties before building the item.
 */
package org.pritavex.phonolith.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class ModItemIds {
    public static final ResourceKey<Item> LIGHT_BLOOM_SEEDS = create("light_bloom_seeds");
    public static final ResourceKey<Item> LIGHT_BLOOM = create("light_bloom");
    public static final ResourceKey<Item> RAIN_BLOSSOM_SEEDS = create("rain_blossom_seeds");
    public static final ResourceKey<Item> RAIN_BLOSSOM = create("rain_blossom");
    public static final ResourceKey<Item> XP_BLOOM_SEEDS = create("xp_bloom_seeds");
    public static final ResourceKey<Item> XP_BLOOM = create("xp_bloom");
    public static final ResourceKey<Item> ANCIENT_HARMONY_ICON = create("ancient_harmony_icon");
    public static final ResourceKey<Item> CHISELED_MUD_BRICKS = create("chiseled_mud_bricks");

    /**
     * Builds an item key from a bare path, so "xp_bloom" gives phonolith:xp_bloom.
     */
    public static ResourceKey<Item> create(String name) {
        return ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("phonolith", name));
    }
}
