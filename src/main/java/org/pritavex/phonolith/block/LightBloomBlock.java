package org.pritavex.phonolith.block;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.pritavex.phonolith.block.entity.AncientFlowerBlockEntity;
import org.pritavex.phonolith.particle.ModParticles;
import org.pritavex.phonolith.world.LightWard;

/** Gathers charge in sunlight, glows while charged, and wards the area around it once the sky darkens. */
public class LightBloomBlock extends AncientFlowerBlock {
    private static final float PHANTOM_DAMAGE = 2;
    /** Light ward: hostile mobs within this horizontal range are driven off. */
    private static final int WARD_RADIUS = 15;
    private static final int WARD_REACH_UP = 64;
    private static final int WARD_REACH_DOWN = 16;
    private static final float MONSTER_DAMAGE = 2; // one heart
    /** Beam: glow particles rising from the bloom. */
    private static final int BEAM_PARTICLES = 8;
    private static final double BEAM_HEIGHT = 3.0;
    private static final double BEAM_SPREAD = 0.12;
    public static final MapCodec<LightBloomBlock> CODEC = simpleCodec(LightBloomBlock::new);
    /** Sky darkening at which the bloom stops gathering and starts channeling. */
    private static final int NIGHT_DARKNESS = 5;

    public LightBloomBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }

    @Override
    protected MapCodec<LightBloomBlock> codec() {
        return CODEC;
    }

    @Override
    public int chargeCapacity() {
        return 600;
    }

    @Override
    public int chargeGainPerStep() {
        return 1;
    }

    @Override
    public boolean drainsWhenIdle() {
        return false; // stored light is kept until the sky darkens
    }

    @Override
    public int pulseIntervalTicks() {
        return 40;
    }

    @Override
    public int chargeCostPerPulse() {
        return 1;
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
        return isGrown(state) && isSunlit(level, pos);
    }

    @Override
    public boolean isChanneling(ServerLevel level, BlockPos pos, BlockState state) {
        // Releases charge once the sky is dark enough.
        return isGrown(state) && level.getSkyDarken() >= NIGHT_DARKNESS;
    }

    @Override
    public void onChannelPulse(ServerLevel level, BlockPos pos, BlockState state, AncientFlowerBlockEntity flower) {
        LightWard.refresh(level, pos);
        sendBeam(level, pos);
        driveOffHostiles(level, pos);
    }

    /** Clears the target of, and damages, every monster within the ward's horizontal radius. */
    private static void driveOffHostiles(ServerLevel level, BlockPos pos) {
        AABB area = new AABB(pos.getX() + 0.5 - WARD_RADIUS, pos.getY() - WARD_REACH_DOWN, pos.getZ() + 0.5 - WARD_RADIUS,
                pos.getX() + 0.5 + WARD_RADIUS, pos.getY() + WARD_REACH_UP, pos.getZ() + 0.5 + WARD_RADIUS);
        List<Mob> hostiles = level.getEntitiesOfClass(Mob.class, area, mob -> mob.getType().getCategory() == MobCategory.MONSTER);
        if (hostiles.isEmpty()) {
            return;
        }
        Vec3 center = Vec3.atCenterOf(pos);
        for (Mob hostile : hostiles) {
            Vec3 away = hostile.position().subtract(center);
            double horizontal = Math.sqrt(away.x * away.x + away.z * away.z);
            if (horizontal > WARD_RADIUS) {
                continue;
            }
            hostile.setTarget(null);
            hostile.hurtServer(level, level.damageSources().generic(),
                    hostile instanceof Phantom ? PHANTOM_DAMAGE : MONSTER_DAMAGE);
        }
    }

    /** A faint rising column of glow particles above the bloom. */
    private static void sendBeam(ServerLevel level, BlockPos pos) {
        RandomSource random = level.getRandom();
        double x = pos.getX() + 0.5;
        double y = pos.getY() + 0.35;
        double z = pos.getZ() + 0.5;
        for (int i = 1; i <= BEAM_PARTICLES; i++) {
            double rise = BEAM_HEIGHT * i / BEAM_PARTICLES / 20;
            double driftX = (random.nextDouble() - 0.5) * BEAM_SPREAD;
            double driftZ = (random.nextDouble() - 0.5) * BEAM_SPREAD;
            level.sendParticles(ModParticles.LIGHT_BLOOM_GLOW, x, y, z, 0, driftX, rise, driftZ, 1);
        }
    }

    /** Sunlit: a bright sky, no rain, and open sky above the bloom. */
    private static boolean isSunlit(ServerLevel level, BlockPos pos) {
        return level.getSkyDarken() < NIGHT_DARKNESS && !level.isRaining() && level.canSeeSky(pos.above());
    }

    public static int getLuminance(BlockState state) {
        return isGrown(state) && state.getValue(CHARGED) ? 15 : 0;
    }
}
