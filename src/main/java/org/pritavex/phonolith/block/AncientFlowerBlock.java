package org.pritavex.phonolith.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;
import org.pritavex.phonolith.block.entity.AncientFlowerBlockEntity;
import org.pritavex.phonolith.block.entity.ModBlockEntities;

/**
 * Shared structure for the Ancient Flowers — garden plants that grow, gather charge while their conditions are met,
 * and release it in pulses into an effect around them. Subclasses provide only the differences: how charge is
 * gained, what releases it, and the effect.
 */
public abstract class AncientFlowerBlock extends BaseEntityBlock implements BonemealableBlock {
    /**
     * AGE is BlockStateProperties.AGE_2, which only holds 0 to 2. MAX_AGE must stay within that
     * range, or setValue in performBonemeal fails.
     */
    public static final int MAX_AGE = 2;
    public static final IntegerProperty AGE = BlockStateProperties.AGE_2;
    public static final BooleanProperty CHARGED = BooleanProperty.create("charged");

    /**
     * Box units are sixteenths of a block. The sprout is 8 wide and 7 tall, centred on the block.
     */
    private static final VoxelShape SPROUT_SHAPE = Block.box(4, 0, 4, 12, 7, 12);
    /**
     * The bloom is 10 wide and 14 tall, so the outline grows once the flower reaches MAX_AGE.
     */
    private static final VoxelShape BLOOM_SHAPE = Block.box(3, 0, 3, 13, 14, 13);

    protected AncientFlowerBlock(BlockBehaviour.Properties settings) {
        super(settings);
        // Every flower starts as an uncharged sprout.
        registerDefaultState(this.defaultBlockState().setValue(AGE, 0).setValue(CHARGED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE, CHARGED);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return isGrown(state) ? BLOOM_SHAPE : SPROUT_SHAPE;
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // There is no collision box, so mobs and players walk through at every age.
        return Shapes.empty();
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // The survival rule depends on age, so a block under a sprout may not hold a bloom.
        return isSupported(level, pos, state);
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new AncientFlowerBlockEntity(pos, state);
    }

    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
            BlockEntityType<T> type) {
        // This returns null for any block entity type other than ANCIENT_FLOWER, so other entities
        // placed here never tick.
        return createTickerHelper(type, ModBlockEntities.ANCIENT_FLOWER,
                (blockLevel, blockPos, blockState, blockEntity) ->
                        AncientFlowerBlockEntity.tick(blockLevel, blockPos, blockState, blockEntity));
    }

    public static boolean isGrown(BlockState state) {
        // The check uses >= so any age at or above MAX_AGE counts as grown.
        return state.getValue(AGE) >= MAX_AGE;
    }

    /** A sprout anchors to farmland; a bloom holds only on soil suited to an ancient flower. */
    public static boolean isSupported(LevelReader level, BlockPos pos, BlockState state) {
        BlockState below = level.getBlockState(pos.below());
        if (isGrown(state)) {
            return below.is(ModBlockTags.ANCIENT_FLOWER_SOIL);
        }
        return below.is(Blocks.FARMLAND);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        // Bonemeal is refused once grown, so a bloom never takes bonemeal.
        return !isGrown(state);
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // Every accepted bonemeal advances the age by one step.
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // The age is clamped at MAX_AGE. For example, 1 becomes 2, and 2 stays 2.
        int age = Math.min(state.getValue(AGE) + 1, MAX_AGE);
        // Flag 2 sends the change to clients without neighbour updates.
        level.setBlock(pos, state.setValue(AGE, age), 2);
    }

    // ----- Tuning -----

    /** Whether this flower meets its growth condition (e.g. the light bloom needs sky access). */
    public abstract boolean canGrow(ServerLevel level, BlockPos pos);

    /** Growth chance per growth step, as 1 in this many. */
    public abstract int growthOdds();

    /** Most charge the flower can hold. */
    public abstract int chargeCapacity();

    /** Charge gained per step while the flower's charge-gathering condition is met. */
    public abstract int chargeGainPerStep();

    /** Charge lost per step while idle. */
    public int chargeLossPerStep() {
        // The default loss rate is one per step. It only matters when drainsWhenIdle is true.
        return 1;
    }

    /** Whether stored charge drains while the flower is idle. */
    public boolean drainsWhenIdle() {
        return true;
    }

    /** Ticks between release pulses. */
    public abstract int pulseIntervalTicks();

    /** Charge spent on each release pulse. */
    public abstract int chargeCostPerPulse();

    /** True while the flower is in its charge-gathering condition. */
    public abstract boolean isGatheringEnergy(ServerLevel level, BlockPos pos, BlockState state);

    /** True while the channeling condition is met and charge should be released. */
    public abstract boolean isChanneling(ServerLevel level, BlockPos pos, BlockState state);

    /** Runs on each release pulse to apply the flower's effect. */
    public abstract void onChannelPulse(ServerLevel level, BlockPos pos, BlockState state, AncientFlowerBlockEntity flower);
}
