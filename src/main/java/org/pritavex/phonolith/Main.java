package org.pritavex.phonolith;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.pritavex.phonolith.advancement.ModCriteria;
import org.pritavex.phonolith.block.ModBlocks;
import org.pritavex.phonolith.block.entity.ModBlockEntities;
import org.pritavex.phonolith.item.ModCreativeTabs;
import org.pritavex.phonolith.item.ModItems;
import org.pritavex.phonolith.loot.AncientCityDrops;
import org.pritavex.phonolith.loot.SnifferDrops;
import org.pritavex.phonolith.particle.ModParticles;
import org.pritavex.phonolith.world.LightWard;

public class Main implements ModInitializer {
    // This logger is used to write text to the console and the log file.
    // It is considered best practice to use your mod id as the logger's name.
    // That way, it's clear which mod wrote info, warnings, and errors.
    public static final String MOD_ID = "phonolith";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // This code runs as soon as Minecraft is in a mod-load-ready state.
        // However, some things (like resources) may still be uninitialized.
        // Proceed with mild caution.
        LOGGER.info("Phonolith mod loaded");
        
        // Register particles
        ModParticles.initialize();

        // Register blocks and items
        ModBlocks.initialize();
        ModItems.initialize();
        
        // Register block entities
        ModBlockEntities.initialize();

        // Register the Light Bloom's world-facing behavior.
        LightWard.initialize();

        // World drops: Ancient City loot and Sniffer drops.
        AncientCityDrops.initialize();
        SnifferDrops.initialize();
        
        // Register creative tabs
        ModCreativeTabs.initialize();

        ModCriteria.initialize();
    }
}
