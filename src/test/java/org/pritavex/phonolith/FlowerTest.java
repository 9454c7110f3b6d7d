/*
 * Tests the three ancient flowers end to end on a fresh GardenTest world: how seeds grow, which
 * soil holds sprouts and blooms, how each kind gathers charge from sun, rain or night, and what a
 * pulse spends that charge on. Each test places plants through their real block items, advances
 * the level with tick, then reads the outcome from block state, the AncientFlowerBlockEntity
 * charge, live entities and the level.sent counts of particles, sounds and level events. Soil sits
 * at y 63 and plants at y 64, so the distances below are horizontal ones from a flower.
 */
package org.pritavex.phonolith;

import static org.junit.jupiter.api.Assertions.*;
import static org.pritavex.phonolith.block.AncientFlowerBlock.*;
import static org.pritavex.phonolith.item.ModItems.*;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import org.pritavex.phonolith.block.entity.AncientFlowerBlockEntity;

class FlowerTest extends GardenTest {
	/**
	 * Returns one value per experience orb found in the box from -20 to 20 on x and z and 0 to 99
	 * on y, so two orbs worth 2 give [2, 2].
	 */
	List<Integer> orbs() {
		return level.getEntitiesOfClass(ExperienceOrb.class, new AABB(-20, 0, -20, 20, 99, 20), orb -> true).stream().map(ExperienceOrb::getValue).toList();
	}

	@Test
	void seedsSproutOnFarmlandAndGrowUnderOpenSkyOrByBoneMealAndFlowerItemsPlaceBlooms() {
		BlockPos sprout = plant(LIGHT_BLOOM_SEEDS, 0, 0, Blocks.FARMLAND);
		BlockPos fed = plant(RAIN_BLOSSOM_SEEDS, 4, 0, Blocks.FARMLAND);
		assertEquals(0, level.getBlockState(sprout).getValue(AGE));
		// Bone meal succeeds twice and is refused a third time, so two applications bring a fresh
		// Rain Blossom sprout to full growth.
		assertTrue(BoneMealItem.growCrop(level, fed) && BoneMealItem.growCrop(level, fed));
		assertFalse(BoneMealItem.growCrop(level, fed));
		// The wait is capped at 20000 ticks, so a sprout that never grows fails the assertion
		// instead of hanging the test.
		for (int tick = 0; tick < 20000 && !isGrown(level.getBlockState(sprout)); tick++) {
			level.tick();
		}
		tick(40);
		assertTrue(isGrown(level.getBlockState(sprout)) && isGrown(level.getBlockState(fed)));
		// A flower item placed directly gives a grown bloom at AGE 2, even on dirt.
		assertEquals(2, level.getBlockState(plant(XP_BLOOM, 8, 0, Blocks.DIRT)).getValue(AGE));
	}

	@Test
	void sproutsHoldOnlyOnFarmlandAndBloomsOnlyOnFlowerSoil() {
		BlockPos sprout = plant(XP_BLOOM_SEEDS, 0, 0, Blocks.FARMLAND);
		BlockPos bloom = plant(LIGHT_BLOOM, 4, 0, Blocks.GRASS_BLOCK);
		// The soil is swapped after planting, with flag 3 so neighbours are updated, and the next
		// ticks test whether each plant still accepts what is below it.
		level.setBlock(sprout.below(), Blocks.DIRT.defaultBlockState(), 3);
		level.setBlock(bloom.below(), Blocks.MUD_BRICKS.defaultBlockState(), 3);
		tick(20);
		assertTrue(level.getBlockState(sprout).isAir() && level.getBlockState(bloom).isAir());
		// Because || short-circuits, the second placement only runs if the first returns false;
		// both must be refused.
		assertFalse(place(XP_BLOOM_SEEDS, 8, 0, Blocks.DIRT) || place(RAIN_BLOSSOM, 12, 0, Blocks.MUD_BRICKS));
	}

	@Test
	void lightBloomChargesInSunshineAndAtNightHurtsMonstersWithinFifteenBlocksAndClearsTheirTarget() {
		BlockPos bloom = plant(LIGHT_BLOOM, 0, 0, Blocks.FARMLAND);
		tick(200);
		// 200 sunny ticks give 10 charge, and at that charge the block emits light level 15.
		assertEquals(10, flower(bloom).getCharge());
		assertEquals(15, level.getBlockState(bloom).getLightEmission());
		ServerPlayer player = player(2, 2);
		// Measured from the bloom at the origin, the first zombie is about 14.85 blocks away (10.5
		// on both axes), inside 15; the second is 16.5 away, outside; the cow is in range but is
		// not a monster.
		List<Mob> mobs = List.of(mob(EntityTypes.ZOMBIE, 10.5, 10.5, player), mob(EntityTypes.ZOMBIE, 16.5, 0.5, player), mob(EntityTypes.COW, 3, 3, player));
		// Day time 18000 is night, so the first pulse comes within the next 41 ticks.
		level.setDayTime(18000);
		tick(41);
		// Only the near zombie loses health, 2 points, going from 20 to 18.
		assertEquals(List.of(18f, 20f, 20f), mobs.stream().map(Mob::getHealth).toList());
		// Its target is cleared to null, while the far zombie and the cow keep targeting the
		// player.
		assertEquals(Arrays.asList(null, player, player), mobs.stream().map(Mob::getTarget).toList());
		// One pulse sends 8 glow particles and spends one charge, leaving 9 of 10.
		assertEquals(8, level.sent.get("particle phonolith:light_bloom_glow"));
		assertEquals(9, flower(bloom).getCharge());
	}

	@Test
	void lightBloomNeitherChannelsByDayNorGathersInRain() {
		BlockPos bloom = plant(LIGHT_BLOOM, 0, 0, Blocks.FARMLAND);
		Mob zombie = mob(EntityTypes.ZOMBIE, 3, 3, null);
		tick(200);
		level.setRaining(true);
		tick(200);
		// Charge stays at the 10 gathered in the sun through 200 rainy ticks, and the zombie at 3,
		// 3 keeps its 20 health because no daytime pulse fires.
		assertEquals(10, flower(bloom).getCharge());
		assertEquals(20, zombie.getHealth());
		assertNull(level.sent.get("particle phonolith:light_bloom_glow"));
	}

	@Test
	void rainBlossomChargesInRainAndFeedsUpToThreePlantsAPulseTendedOnesFirstWildOnesAtOneInFour() {
		BlockPos blossom = plant(RAIN_BLOSSOM, 0, 0, Blocks.FARMLAND);
		// Tended plants are wheat on farmland on the positive z side; wild spots are grass blocks
		// on the negative z side, whose tops at y 65 are counted below.
		for (int x = -5; x <= 5; x++) {
			for (int z = 1; z <= 5; z++) {
				level.setBlock(new BlockPos(x, 63, z), Blocks.FARMLAND.defaultBlockState(), 3);
				level.setBlock(new BlockPos(x, 64, z), Blocks.WHEAT.defaultBlockState(), 3);
				level.setBlock(new BlockPos(x, 64, -z), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
			}
		}
		level.setRaining(true);
		tick(1);
		// After one rainy tick the blossom emits light level 3.
		assertEquals(3, level.getBlockState(blossom).getLightEmission());
		tick(4000);
		// The test takes each pulse to send 6 blob particles and each fed plant 3 more, so 2
		// pulses feeding 5 plants give 27 blobs and (27 - 15) / 6 = 2 pulses.
		int fed = level.sent.get("level event 1505"), pulses = (level.sent.get("particle phonolith:rain_blossom_blob") - 3 * fed) / 6;
		int wild = 0;
		for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-5, 65, -5), new BlockPos(5, 65, -1))) {
			// A fed grass block grows short grass on top, so each one marks a wild spot that was
			// fed.
			wild += level.getBlockState(pos).is(Blocks.SHORT_GRASS) ? 1 : 0;
		}
		// At most 3 plants are fed per pulse, some of them wild, and tended feedings (fed - wild)
		// outnumber wild ones more than threefold, as a 1 in 4 chance for wild spots would give.
		assertTrue(fed <= 3 * pulses && wild > 0 && fed - wild > 3 * wild, fed + " fed in " + pulses + " pulses, " + wild + " of them wild");
	}

	@Test
	void ofTwoChargedBlossomsSideBySideOnlyTheLowerKeyPulses() {
		BlockPos first = plant(RAIN_BLOSSOM, 0, 0, Blocks.FARMLAND);
		BlockPos second = plant(RAIN_BLOSSOM, 1, 0, Blocks.FARMLAND);
		// The blossom at x 20 gets a roof 3 blocks up, so its open neighbour at x 21 has no
		// charged partner.
		BlockPos sheltered = plant(RAIN_BLOSSOM, 20, 0, Blocks.FARMLAND), open = plant(RAIN_BLOSSOM, 21, 0, Blocks.FARMLAND);
		level.setBlock(sheltered.offset(0, 3, 0), Blocks.MUD_BRICKS.defaultBlockState(), 3);
		level.setRaining(true);
		tick(1000);
		// Of the charged pair, the blossom at x 1 keeps 48 charge unspent while the one at x 0
		// pulses.
		assertEquals(48, flower(second).getCharge());
		// Under the roof no rain reaches it, so it gathers nothing.
		assertEquals(0, flower(sheltered).getCharge());
		// With its neighbour uncharged, the open blossom pulses even though it has the higher x.
		assertTrue(flower(open).getCharge() < 48);
		assertTrue(flower(first).getCharge() < 48 && level.sent.containsKey("particle phonolith:rain_blossom_blob"));
	}

	@Test
	void xpBloomChargesAtNightAndPaysOrbsWorthOnePlusMoonBrightnessToAPlayerWithinSeven() {
		BlockPos bloom = plant(XP_BLOOM, 0, 0, Blocks.DIRT);
		level.setDayTime(18000);
		// The player is about 4.24 blocks from the bloom, inside seven.
		player(3, 3);
		tick(330);
		assertEquals(7, level.getBlockState(bloom).getLightEmission());
		// Two pulses in 330 night ticks each pay one orb worth 2, that is 1 plus a moon brightness
		// of 1, and each sounds one chime.
		assertEquals(List.of(2, 2), orbs());
		assertEquals(2, level.sent.get("sound minecraft:block.amethyst_block.chime"));
	}

	@Test
	void noXpPulseWithoutALivePlayerWithinSeven() {
		BlockPos bloom = plant(XP_BLOOM, 0, 0, Blocks.DIRT);
		level.setDayTime(18000);
		// Neither the dead player at 1, 1 nor the live one 8.5 blocks away counts, so no pulse
		// pays out and charge builds to 34 over 700 ticks.
		player(1, 1).setHealth(0);
		player(8.5, 0.5);
		tick(700);
		assertEquals(List.of(), orbs());
		assertEquals(34, flower(bloom).getCharge());
	}

	@Test
	void chargeAndCooldownsAreSavedLoadedAndSentToClients() {
		BlockPos bloom = plant(LIGHT_BLOOM, 0, 0, Blocks.FARMLAND);
		tick(100);
		CompoundTag saved = flower(bloom).saveWithoutMetadata(server.registryAccess());
		AncientFlowerBlockEntity loaded = new AncientFlowerBlockEntity(bloom, level.getBlockState(bloom));
		// The fresh entity takes its charge from the saved tag: 5 after 100 sunny ticks.
		loaded.loadWithComponents(saved);
		assertEquals(5, loaded.getCharge());
		// Saving the loaded copy gives an equal tag, so every saved field round-trips.
		assertEquals(saved, loaded.saveWithoutMetadata(server.registryAccess()));
		// The client update packet carries that same tag, so clients receive the charge and
		// cooldowns too.
		assertEquals(saved, ((ClientboundBlockEntityDataPacket) flower(bloom).getUpdatePacket()).tag());
	}
}
