/*
 * Builds the mod's creative tab with the light bloom as its icon and a translatable title, and
 * registers it under phonolith:phonolith when initialize is called.
 */
package org.pritavex.phonolith.item;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ModCreativeTabs {
    public static final ResourceKey<CreativeModeTab> PHONOLITH_KEY = ResourceKey.create(BuiltInRegistries.CREATIVE_MODE_TAB.key(), Identifier.fromNamespaceAndPath("phonolith", "phonolith"));
    /**
     * Items appear in the order accepted: the three flowers, their three seed items, then chiseled
     * mud bricks. The harmony icon item is not listed.
     */
    public static final CreativeModeTab PHONOLITH = FabricCreativeModeTab.builder().icon(() -> new ItemStack(ModItems.LIGHT_BLOOM)).title(Component.translatable("creativeTab.phonolith")).displayItems((params, output) -> {
        output.accept(ModItems.LIGHT_BLOOM);
        output.accept(ModItems.RAIN_BLOSSOM);
        output.accept(ModItems.XP_BLOOM);
        output.accept(ModItems.LIGHT_BLOOM_SEEDS);
        output.accept(ModItems.RAIN_BLOSSOM_SEEDS);
        output.accept(ModItems.XP_BLOOM_SEEDS);
        output.accept(ModItems.CHISELED_MUD_BRICKS);
    }).build();

    public static void initialize() {
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, PHONOLITH_KEY, PHONOLITH);
    }
}
