// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;

public final class FluidState {
	/**
	 * Always true here, while the game's is true only for an empty fluid.
	 */
	public boolean isEmpty() { return true; }
}
