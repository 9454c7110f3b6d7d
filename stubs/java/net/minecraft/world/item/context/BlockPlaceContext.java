// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.server.level.*;

public record BlockPlaceContext(ServerLevel getLevel, BlockPos getClickedPos) {}
