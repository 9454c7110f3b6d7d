// Stand-in for Minecraft's LocationPredicate.
package net.minecraft.advancements.predicates;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.biome.*;

/**
 * Checks biomes only; Minecraft's also checks position, dimension, structures and blocks.
 */
public record LocationPredicate(Optional<HolderSet<Biome>> biomes) {
	public boolean matches(Holder<Biome> biome) { return biomes.map(set -> set.contains(biome)).orElse(true); }

	public static class Builder {
		private Optional<HolderSet<Biome>> biomes = Optional.empty();

		public static Builder location() { return new Builder(); }
		public Builder setBiomes(HolderSet<Biome> biomes) {
			this.biomes = Optional.of(biomes);
			return this;
		}
		public LocationPredicate build() { return new LocationPredicate(biomes); }
	}
}
