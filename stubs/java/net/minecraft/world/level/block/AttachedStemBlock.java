// Stand-in for Minecraft's AttachedStemBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class AttachedStemBlock extends Block {
	public AttachedStemBlock(BlockBehaviour.Properties properties) { super(properties); }
}
