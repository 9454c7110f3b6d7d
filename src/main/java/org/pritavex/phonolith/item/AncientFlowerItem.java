package org.pritavex.phonolith.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;
import org.pritavex.phonolith.block.AncientFlowerBlock;

/**
 * Variant of {@link BlockItem} for the ancient flowers that places the flower at age 2
 * instead of its default state.
 */
public class AncientFlowerItem extends BlockItem {
    public AncientFlowerItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    @Nullable
    protected BlockState getPlacementState(BlockPlaceContext context) {
        // Builds from the default state with AGE set to MAX_AGE, bypassing the block's own
        // getStateForPlacement, so no placement-context logic applies.
        BlockState state = getBlock().defaultBlockState().setValue(AncientFlowerBlock.AGE, AncientFlowerBlock.MAX_AGE);
        // A null result makes BlockItem cancel placement.
        return canPlace(context, state) ? state : null;
    }
}
