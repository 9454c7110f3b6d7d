// Stand-in for Minecraft's BoneMealItem.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BoneMealItem {
	/**
	 * Takes no item stack, so unlike Minecraft's method nothing is used up.
	 */
	public static boolean growCrop(ServerLevel level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		if (!(state.getBlock() instanceof BonemealableBlock block && block.isValidBonemealTarget(level, pos, state))) {
			return false;
		}
		if (block.isBonemealSuccess(level, level.getRandom(), pos, state)) {
			block.performBonemeal(level, level.getRandom(), pos, state);
		}
		return true;
	}
}
