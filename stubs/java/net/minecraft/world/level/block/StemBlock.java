// Stand-in for Minecraft's StemBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class StemBlock extends Block {
	public StemBlock(BlockBehaviour.Properties properties) { super(properties); }
}
