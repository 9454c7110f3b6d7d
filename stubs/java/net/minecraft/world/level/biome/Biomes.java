// Stand-in for Minecraft's Biomes.
package net.minecraft.world.level.biome;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Biomes {
	/**
	 * Must precede the keys, which register adds here; Minecraft's Biomes has no such list.
	 */
	public static final List<ResourceKey<Biome>> KEYS = new ArrayList<>();
	public static final ResourceKey<Biome> PLAINS = register("plains");
	public static final ResourceKey<Biome> DESERT = register("desert");
	public static final ResourceKey<Biome> SAVANNA = register("savanna");
	public static final ResourceKey<Biome> SAVANNA_PLATEAU = register("savanna_plateau");
	public static final ResourceKey<Biome> WINDSWEPT_SAVANNA = register("windswept_savanna");
	public static final ResourceKey<Biome> JUNGLE = register("jungle");
	public static final ResourceKey<Biome> BAMBOO_JUNGLE = register("bamboo_jungle");

	private static ResourceKey<Biome> register(String name) {
		ResourceKey<Biome> key = ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(name));
		KEYS.add(key);
		return key;
	}
}
