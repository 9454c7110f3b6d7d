/*
 * Creates and registers the mod's items as the class initializes, each through register with a key
 * from ModItemIds. Each bloom has two items that place the same block: a plain BlockItem for the
 * seeds and an AncientFlowerItem that uses the block's description prefix. The harmony icon is a
 * bare Item.
 */
package org.pritavex.phonolith.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

import org.pritavex.phonolith.block.ModBlocks;

public class ModItems {
    public static final Item LIGHT_BLOOM_SEEDS = register(
            ModItemIds.LIGHT_BLOOM_SEEDS,
            properties -> new BlockItem(ModBlocks.LIGHT_BLOOM, properties),
            new Item.Properties()
    );

    public static final Item LIGHT_BLOOM = register(
            ModItemIds.LIGHT_BLOOM,
            properties -> new AncientFlowerItem(ModBlocks.LIGHT_BLOOM, properties),
            new Item.Properties().useBlockDescriptionPrefix()
    );

    public static final Item RAIN_BLOSSOM_SEEDS = register(
            ModItemIds.RAIN_BLOSSOM_SEEDS,
            properties -> new BlockItem(ModBlocks.RAIN_BLOSSOM, properties),
            new Item.Properties()
    );

    public static final Item RAIN_BLOSSOM = register(
            ModItemIds.RAIN_BLOSSOM,
            properties -> new AncientFlowerItem(ModBlocks.RAIN_BLOSSOM, properties),
            new Item.Properties().useBlockDescriptionPrefix()
    );

    /**
     * Chiseled mud bricks are a plain BlockItem, but unlike the seeds they take the block's
     * description name.
     */
    public static final Item CHISELED_MUD_BRICKS = register(
            ModItemIds.CHISELED_MUD_BRICKS,
            properties -> new BlockItem(ModBlocks.CHISELED_MUD_BRICKS, properties),
            new Item.Properties().useBlockDescriptionPrefix()
    );

    public static final Item XP_BLOOM_SEEDS = register(
            ModItemIds.XP_BLOOM_SEEDS,
            properties -> new BlockItem(ModBlocks.XP_BLOOM, properties),
            new Item.Properties()
    );

    public static final Item XP_BLOOM = register(
            ModItemIds.XP_BLOOM,
            properties -> new AncientFlowerItem(ModBlocks.XP_BLOOM, properties),
            new Item.Properties().useBlockDescriptionPrefix()
    );

    public static final Item ANCIENT_HARMONY_ICON = register(
            ModItemIds.ANCIENT_HARMONY_ICON,
            Item::new,
            new Item.Properties()
    );

    private static Item register(ResourceKey<Item> itemKey, Function<Item.Properties, Item> itemFactory, Item.Properties settings) {
        // The key is set on the properties before the factory runs, since the item takes its id
        // from them. The same key then registers the item.
        Item item = itemFactory.apply(settings.setId(itemKey));
        return Registry.register(BuiltInRegistries.ITEM, itemKey, item);
    }

    /**
     * Empty body. Calling it only forces this class to load, which registers every item above.
     */
    public static void initialize() {
    }
}
