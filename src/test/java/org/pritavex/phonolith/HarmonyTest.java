/*
 * Tests the Ancient Harmony advancement two ways: data generation must write the same JSON file
 * that ships in resources, and the grant must go only to players near three charged kinds of
 * flower. Scenes are built with twoKinds, which plants a Light Bloom and a Rain Blossom with a
 * player beside them, and then with rainyNight, in which the other kinds charge.
 */
package org.pritavex.phonolith;

import static org.junit.jupiter.api.Assertions.*;
import static org.pritavex.phonolith.item.ModItems.*;

import java.nio.file.*;
import java.util.*;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HarmonyTest extends GardenTest {
	static final Identifier HARMONY = Identifier.fromNamespaceAndPath("phonolith", "ancient_harmony");
	static final String FILE = "data/phonolith/advancement/ancient_harmony.json";

	/** A Light Bloom and a Rain Blossom at x; the Light Bloom charges in the sun. */
	ServerPlayer twoKinds(int x) {
		plant(LIGHT_BLOOM, x, 0, Blocks.FARMLAND);
		plant(RAIN_BLOSSOM, x + 4, 0, Blocks.FARMLAND);
		return player(x + 4.5, 3.5);
	}

	/** The Rain Blossom and XP Bloom charge in a rainy night. */
	void rainyNight() {
		// One daylight tick comes first, so the Light Bloom gets its sun charge before night and
		// rain begin.
		tick(1);
		level.setDayTime(18000);
		level.setRaining(true);
		tick(200);
	}

	@Test
	void dataGenerationWritesTheShippedAdvancement(@TempDir Path out) throws Exception {
		FabricLoaderImpl.datagen(out);
		// The shipped file is read from the test class path and compared with the generated one as
		// text.
		assertEquals(new String(getClass().getClassLoader().getResourceAsStream(FILE).readAllBytes()), Files.readString(out.resolve(FILE)));
	}

	@Test
	void threeChargedKindsGrantTheAdvancementToPlayersWithinEightBlocksOnly() {
		ServerPlayer near = twoKinds(0);
		// This player stands 9.5 blocks out on z, past the eight-block reach.
		ServerPlayer far = player(4.5, 9.5);
		plant(XP_BLOOM, 8, 0, Blocks.DIRT);
		rainyNight();
		assertEquals(Set.of(HARMONY), near.advancements);
		assertEquals(Set.of(), far.advancements);
	}

	@Test
	void twoKindsOrAnUngrownOrUnchargedThirdGrantNothing() {
		List<ServerPlayer> players = List.of(twoKinds(0), twoKinds(40), twoKinds(80));
		// The group at 40 gets only seeds for its third kind, which stay ungrown; the group at 0
		// has just two kinds.
		plant(XP_BLOOM_SEEDS, 48, 0, Blocks.FARMLAND);
		plant(XP_BLOOM, 88, 0, Blocks.DIRT);
		// Dirt six blocks above the XP Bloom at 88 keeps that third kind uncharged.
		level.setBlock(new BlockPos(88, 70, 0), Blocks.DIRT.defaultBlockState(), 3);
		rainyNight();
		players.forEach(player -> assertEquals(Set.of(), player.advancements));
	}
}
