/*
 * Tests what mod start and client start leave behind: registry entries for the blocks, items,
 * block entity type, particles, creative tab and advancement criterion, the particle providers,
 * and the creative tab's contents and translations. Lookups go by phonolith ids built with id, and
 * assertSame requires the very objects held in the mod's static fields. The tab test also reads
 * the English language file from the class path to check that every name shown has a translation.
 */
package org.pritavex.phonolith;

import static org.junit.jupiter.api.Assertions.*;
import static org.pritavex.phonolith.item.ModItems.*;

import com.google.gson.*;
import java.util.*;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.minecraft.client.particle.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.BlockEntityType;
import org.junit.jupiter.api.Test;
import org.pritavex.phonolith.advancement.ModCriteria;
import org.pritavex.phonolith.block.ModBlocks;
import org.pritavex.phonolith.item.ModCreativeTabs;
import org.pritavex.phonolith.particle.ModParticles;

class ModStartTest extends GardenTest {
	static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath("phonolith", path);
	}

	@Test
	void modStartRegistersBlocksItemsBlockEntityParticlesTabAndCriterion() {
		// Each path is looked up in turn, so the list must match element by element and in order.
		assertEquals(List.of(ModBlocks.LIGHT_BLOOM, ModBlocks.RAIN_BLOSSOM, ModBlocks.XP_BLOOM, ModBlocks.CHISELED_MUD_BRICKS),
				Stream.of("light_bloom", "rain_blossom", "xp_bloom", "chiseled_mud_bricks").map(path -> BuiltInRegistries.BLOCK.getValue(id(path))).toList());
		// Eight phonolith items are registered while the tab lists seven, so one registered item
		// is not shown in the tab.
		assertEquals(8, BuiltInRegistries.ITEM.keySet().stream().filter(item -> item.namespace().equals("phonolith")).count());
		BlockEntityType<?> type = BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("ancient_flower"));
		// The single ancient_flower type must accept the default state of each of the three flower
		// blocks.
		assertTrue(Stream.of(ModBlocks.LIGHT_BLOOM, ModBlocks.RAIN_BLOSSOM, ModBlocks.XP_BLOOM).allMatch(block -> type.isValid(block.defaultBlockState())));
		assertSame(ModParticles.LIGHT_BLOOM_GLOW, BuiltInRegistries.PARTICLE_TYPE.getValue(id("light_bloom_glow")));
		assertSame(ModParticles.RAIN_BLOSSOM_BLOB, BuiltInRegistries.PARTICLE_TYPE.getValue(id("rain_blossom_blob")));
		assertSame(ModCreativeTabs.PHONOLITH, BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id("phonolith")));
		assertSame(ModCriteria.ANCIENT_HARMONY, BuiltInRegistries.TRIGGER_TYPES.getValue(id("ancient_harmony")));
	}

	@Test
	void clientStartRegistersEndRodProvidersWithTheDefinedSprites() {
		Map<Identifier, ParticleProvider<?>> providers = ParticleProviderRegistry.getInstance().providers();
		// Equality goes by the provider's sprite set, so this checks the end rod provider and its
		// sprite names.
		assertEquals(new EndRodParticle.Provider(new SpriteSet(List.of("minecraft:glow"))), providers.get(id("light_bloom_glow")));
		assertEquals(new EndRodParticle.Provider(new SpriteSet(List.of("minecraft:drip_fall"))), providers.get(id("rain_blossom_blob")));
	}

	@Test
	void creativeTabShowsItsSevenItemsInOrderUnderNamedKeys() throws Exception {
		CreativeModeTab tab = ModCreativeTabs.PHONOLITH;
		List<Item> items = tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
		assertEquals(LIGHT_BLOOM, tab.getIconItem().getItem());
		assertEquals(List.of(LIGHT_BLOOM, RAIN_BLOSSOM, XP_BLOOM, LIGHT_BLOOM_SEEDS, RAIN_BLOSSOM_SEEDS, XP_BLOOM_SEEDS, CHISELED_MUD_BRICKS), items);
		JsonObject lang = JsonParser.parseString(new String(getClass().getClassLoader().getResourceAsStream("assets/phonolith/lang/en_us.json").readAllBytes())).getAsJsonObject();
		// Each key must exist in en_us.json; a missing item reports its description id as the
		// failure message.
		assertTrue(lang.has(tab.getDisplayName().key()));
		items.forEach(item -> assertTrue(lang.has(item.getDescriptionId()), item.getDescriptionId()));
	}
}
