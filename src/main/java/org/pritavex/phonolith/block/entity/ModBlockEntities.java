/*
 * Registers one block entity type in the phonolith namespace, shared by the light bloom, rain
 * blossom and XP bloom blocks, so all three run AncientFlowerBlockEntity. Registration happens
 * when the class initializes. initialize has an empty body, and calling it only forces that class
 * load.
 */
package org.pritavex.phonolith.block.entity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.pritavex.phonolith.block.ModBlocks;

public class ModBlockEntities {
    public static final BlockEntityType<AncientFlowerBlockEntity> ANCIENT_FLOWER = register(
            "ancient_flower",
            AncientFlowerBlockEntity::new,
            ModBlocks.LIGHT_BLOOM,
            ModBlocks.RAIN_BLOSSOM,
            ModBlocks.XP_BLOOM
    );

    private static <T extends BlockEntity> BlockEntityType<T> register(
            String name,
            FabricBlockEntityTypeBuilder.Factory<? extends T> factory,
            Block... blocks
    ) {
        // Every type id goes in the phonolith namespace, so ANCIENT_FLOWER becomes
        // phonolith:ancient_flower.
        Identifier id = Identifier.fromNamespaceAndPath("phonolith", name);
        return Registry.register(
                BuiltInRegistries.BLOCK_ENTITY_TYPE,
                id,
                FabricBlockEntityTypeBuilder.<T>create(factory, blocks).build()
        );
    }

    public static void initialize() {
    }
}
