/*
 * A flower that grows only where the block above it sees the sky, gains charge while grown under a
 * dark enough sky, and pays out experience while a live player stands nearby. The shared block
 * entity tick calls these hooks. isGatheringEnergy decides when charge rises, isChanneling decides
 * when pulses fire, and onChannelPulse spends charge on orbs and a chime.
 */
package org.pritavex.phonolith.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.pritavex.phonolith.block.entity.AncientFlowerBlockEntity;

public class XpBloomBlock extends AncientFlowerBlock {
    /**
     * Sky darkening value at or above which isMoonlit counts the sky as night.
     */
    private static final int NIGHT_DARKNESS = 5;
    private static final double PLAYER_RANGE = 7.0;
    private static final int BASE_XP = 1;

    public static final MapCodec<XpBloomBlock> CODEC = simpleCodec(XpBloomBlock::new);

    public XpBloomBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }

    @Override
    protected MapCodec<XpBloomBlock> codec() {
        return CODEC;
    }

    @Override
    public int chargeCapacity() {
        // With a gain of 1 per charge step, an empty bloom fills all 480 points after 480 steps.
        return 480;
    }

    @Override
    public int chargeGainPerStep() {
        return 1;
    }

    @Override
    public boolean drainsWhenIdle() {
        // Charge is kept, not drained, while the bloom is not gathering.
        return false;
    }

    @Override
    public int pulseIntervalTicks() {
        return 300;
    }

    @Override
    public int chargeCostPerPulse() {
        // A capacity of 480 at 8 per pulse gives 60 pulses from a full charge.
        return 8;
    }

    @Override
    public int growthOdds() {
        return 80;
    }

    @Override
    public boolean canGrow(ServerLevel level, BlockPos pos) {
        return level.canSeeSky(pos.above());
    }

    @Override
    public boolean isGatheringEnergy(ServerLevel level, BlockPos pos, BlockState state) {
        return isGrown(state) && isMoonlit(level, pos);
    }

    @Override
    public boolean isChanneling(ServerLevel level, BlockPos pos, BlockState state) {
        return isGrown(state) && hasWatcher(level, pos);
    }

    @Override
    public void onChannelPulse(ServerLevel level, BlockPos pos, BlockState state,
                               AncientFlowerBlockEntity entity) {
        // The rounded moon brightness is added to the base, so a brightness of 0.75 rounds to 1
        // and gives 2 XP.
        int amount = BASE_XP + Math.round(level.getMoonBrightness(pos));
        ExperienceOrb.award(level, Vec3.atCenterOf(pos).add(0, 0.4, 0), amount);
        level.playSound(null, pos, SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.BLOCKS, 0.35f, 1.4f);
    }

    private static boolean hasWatcher(ServerLevel level, BlockPos pos) {
        // The range is measured from the block's center, out to 7 blocks.
        return level.hasNearbyAlivePlayer(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, PLAYER_RANGE);
    }

    private static boolean isMoonlit(ServerLevel level, BlockPos pos) {
        return level.getSkyDarken() >= NIGHT_DARKNESS && level.canSeeSky(pos.above());
    }

    public static int getLuminance(BlockState state) {
        // Light level 7 only for a grown, charged bloom, and 0 otherwise.
        return isGrown(state) && state.getValue(AncientFlowerBlock.CHARGED) ? 7 : 0;
    }
}
