// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
	}
	public Block getBlock() { return block; }
	public boolean place(BlockPlaceContext context) {
		// Only air is free here; Minecraft also places into replaceable blocks and returns an
		// InteractionResult.
		BlockState state = context.getLevel().getBlockState(context.getClickedPos()).isAir() ? getPlacementState(context) : null;
		return state != null && context.getLevel().setBlock(context.getClickedPos(), state, 11);
	}
	protected BlockState getPlacementState(BlockPlaceContext context) {
		BlockState state = block.getStateForPlacement(context);
		return canPlace(context, state) ? state : null;
	}
	protected boolean canPlace(BlockPlaceContext context, BlockState state) { return state.canSurvive(context.getLevel(), context.getClickedPos()); }
}
