// Stand-in for Minecraft's LootContext.
package net.minecraft.world.level.storage.loot;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.biome.*;

public record LootContext(Holder<Biome> biome, RandomSource random) {}
