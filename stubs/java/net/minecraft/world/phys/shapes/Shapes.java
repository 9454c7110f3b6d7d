// Stand-in for Minecraft's Shapes.
package net.minecraft.world.phys.shapes;

import java.util.*;

public final class Shapes {
	public static VoxelShape empty() { return new VoxelShape(List.of()); }
}
