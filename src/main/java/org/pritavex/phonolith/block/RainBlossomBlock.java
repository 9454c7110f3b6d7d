/*
 * Rain blossom behaviour for the shared ancient flower: a grown blossom gathers charge while rain
 * falls at the block above it, and releases it unless a charged, grown blossom at a lower packed
 * position lies in the same box around it. Each release pulse sends a particle cloud and then
 * bonemeals up to three plants sampled at random near the blossom, plants on farmland or crop-like
 * plants first. The tuning values below feed the base flower's charge cycle.
 */
package org.pritavex.phonolith.block;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.AttachedStemBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.pritavex.phonolith.block.entity.AncientFlowerBlockEntity;
import org.pritavex.phonolith.particle.ModParticles;

/** Gathers charge from rain and spends it fertilizing plants nearby. */
public class RainBlossomBlock extends AncientFlowerBlock {
    /**
     * The pollen box reaches 5 blocks each way horizontally and 1 vertically, so 11 by 3 by 11;
     * spreadPollen samples in it and isCrowdedOut scans all of it.
     */
    private static final int POLLEN_RADIUS = 5;
    private static final int POLLEN_HEIGHT = 1;
    private static final int POLLEN_ATTEMPTS = 16;
    /**
     * The cap is shared across the tended and wild lists within one pulse.
     */
    private static final int MAX_GROWTH_PER_PULSE = 3;
    /** Chance that a wild plant is fertilized; tended plants are always tried first. */
    private static final float WILD_GROWTH_CHANCE = 0.25f;
    private static final int CLOUD_PARTICLES = 6;
    private static final double CLOUD_SPREAD = 0.35;
    public static final MapCodec<RainBlossomBlock> CODEC = simpleCodec(RainBlossomBlock::new);

    public RainBlossomBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }

    @Override
    protected MapCodec<RainBlossomBlock> codec() {
        return CODEC;
    }

    @Override
    public int chargeCapacity() {
        // By these figures a full store covers 400 / 20 = 20 pulses.
        return 400;
    }

    @Override
    public int chargeGainPerStep() {
        return 1;
    }

    @Override
    public boolean drainsWhenIdle() {
        // Charge gathered during rain is kept through dry spells instead of leaking away.
        return false;
    }

    @Override
    public int pulseIntervalTicks() {
        return 400;
    }

    @Override
    public int chargeCostPerPulse() {
        return 20;
    }

    @Override
    public int growthOdds() {
        return 80;
    }

    @Override
    public boolean canGrow(ServerLevel level, BlockPos pos) {
        // Growth needs open sky above the flower, the same condition the light bloom uses.
        return level.canSeeSky(pos.above());
    }

    @Override
    public boolean isGatheringEnergy(ServerLevel level, BlockPos pos, BlockState state) {
        // Rain is tested at the block above, so a covered blossom gathers nothing.
        return isGrown(state) && isRainFed(level, pos);
    }

    @Override
    public boolean isChanneling(ServerLevel level, BlockPos pos, BlockState state) {
        // Among grown blossoms close together only one releases, so crowding gives no extra pulses.
        return isGrown(state) && !isCrowdedOut(level, pos);
    }

    @Override
    public void onChannelPulse(ServerLevel level, BlockPos pos, BlockState state, AncientFlowerBlockEntity flower) {
        sendCloud(level, pos);
        spreadPollen(level, pos);
    }

    /** The pulse's effect: bonemeals a few random plants nearby, tended ones first. */
    private static void spreadPollen(ServerLevel level, BlockPos pos) {
        RandomSource random = level.getRandom();
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        List<BlockPos> tended = new ArrayList<>();
        List<BlockPos> wild = new ArrayList<>();
        for (int attempt = 0; attempt < POLLEN_ATTEMPTS; attempt++) {
            // nextInt(11) - 5 gives an offset from -5 to 5, and nextInt(3) - 1 gives -1 to 1; the
            // same position can be drawn more than once.
            cursor.set(pos.getX() + random.nextInt(POLLEN_RADIUS * 2 + 1) - POLLEN_RADIUS,
                    pos.getY() + random.nextInt(POLLEN_HEIGHT * 2 + 1) - POLLEN_HEIGHT,
                    pos.getZ() + random.nextInt(POLLEN_RADIUS * 2 + 1) - POLLEN_RADIUS);
            // The blossom's own position and positions in unloaded areas are skipped before any
            // block lookup.
            if (cursor.equals(pos) || !level.isLoaded(cursor)) {
                continue;
            }
            BlockState state = level.getBlockState(cursor);
            if (!isPollinatable(level, cursor, state)) {
                continue;
            }
            (isTended(level, cursor, state) ? tended : wild).add(cursor.immutable());
        }
        // Tended targets are tried before any wild one, so wild plants only grow with the slots
        // tended ones left.
        int grown = 0;
        for (BlockPos target : tended) {
            if (grown >= MAX_GROWTH_PER_PULSE) {
                break;
            }
            if (tryFertilize(level, target, random)) {
                grown++;
            }
        }
        for (BlockPos target : wild) {
            if (grown >= MAX_GROWTH_PER_PULSE) {
                break;
            }
            // The 25% roll comes first, so a failed roll never touches the plant and does not use
            // a slot.
            if (random.nextFloat() <= WILD_GROWTH_CHANCE && tryFertilize(level, target, random)) {
                grown++;
            }
        }
    }

    /** Pollinatable: a bonemeal-able plant other than a rain blossom or light bloom. */
    private static boolean isPollinatable(ServerLevel level, BlockPos pos, BlockState state) {
        // Both ancient flowers are bonemealable sprouts, so without this check a pulse would age
        // them.
        if (state.is(ModBlocks.RAIN_BLOSSOM) || state.is(ModBlocks.LIGHT_BLOOM)) {
            return false;
        }
        return state.getBlock() instanceof BonemealableBlock bonemealable
                && bonemealable.isValidBonemealTarget(level, pos, state);
    }

    /** Crop rows and farmland are fields; grass, saplings and the like are scrub. */
    private static boolean isTended(ServerLevel level, BlockPos pos, BlockState state) {
        // Any plant standing on farmland counts as tended, whatever its type.
        return state.getBlock() instanceof CropBlock
                || state.getBlock() instanceof StemBlock
                || state.getBlock() instanceof AttachedStemBlock
                || level.getBlockState(pos.below()).is(Blocks.FARMLAND);
    }

    private static boolean tryFertilize(ServerLevel level, BlockPos pos, RandomSource random) {
        // The state is read again because an earlier fertilization in this pulse, such as of a
        // duplicate sample, may have changed the block.
        BlockState state = level.getBlockState(pos);
        if (state.getBlock() instanceof BonemealableBlock bonemealable
                && bonemealable.isValidBonemealTarget(level, pos, state)
                && bonemealable.isBonemealSuccess(level, random, pos, state)) {
            bonemealable.performBonemeal(level, random, pos, state);
            // plant growth particles and sound
            level.levelEvent(1505, pos, 0);
            level.sendParticles(ModParticles.RAIN_BLOSSOM_BLOB,
                    pos.getX() + 0.5, pos.getY() + 0.6, pos.getZ() + 0.5, 3, 0.2, 0.2, 0.2, 0);
            return true;
        }
        return false;
    }

    private static boolean isCrowdedOut(ServerLevel level, BlockPos pos) {
        // Packed longs give every position a single total order, so of two blossoms only the one
        // with the larger value can be blocked by the other.
        long self = pos.asLong();
        for (BlockPos other : BlockPos.betweenClosed(pos.offset(-POLLEN_RADIUS, -POLLEN_HEIGHT, -POLLEN_RADIUS),
                pos.offset(POLLEN_RADIUS, POLLEN_HEIGHT, POLLEN_RADIUS))) {
            // Order by position so two neighbors never veto each other: the lowest charged id pollinates.
            if (other.asLong() >= self) {
                continue;
            }
            // Only grown, charged blossoms block; a neighbor with no charge lets this one release
            // instead.
            BlockState state = level.getBlockState(other);
            if (state.is(ModBlocks.RAIN_BLOSSOM) && isGrown(state) && state.getValue(CHARGED)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Six particles spread 0.35 horizontally and 0.1 vertically at speed 0.02, at the same height
     * as the fertilize particles.
     */
    private static void sendCloud(ServerLevel level, BlockPos pos) {
        level.sendParticles(ModParticles.RAIN_BLOSSOM_BLOB,
                pos.getX() + 0.5, pos.getY() + 0.6, pos.getZ() + 0.5,
                CLOUD_PARTICLES, CLOUD_SPREAD, 0.1, CLOUD_SPREAD, 0.02);
    }

    private static boolean isRainFed(ServerLevel level, BlockPos pos) {
        return level.isRainingAt(pos.above());
    }

    public static int getLuminance(BlockState state) {
        // A grown, charged blossom emits light level 3; every other state gives 0.
        return isGrown(state) && state.getValue(CHARGED) ? 3 : 0;
    }
}
