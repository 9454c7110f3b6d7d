/*
 * Creates two argument-free particle types when the class loads, and registers them in the
 * built-in particle registry under the phonolith namespace.
 */
package org.pritavex.phonolith.particle;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class ModParticles {
	/**
	 * These instances exist from class load, but they are only usable by identifier once
	 * initialize has registered them.
	 */
	public static final SimpleParticleType LIGHT_BLOOM_GLOW = FabricParticleTypes.simple();
	public static final SimpleParticleType RAIN_BLOSSOM_BLOB = FabricParticleTypes.simple();

	public static void initialize() {
		Registry.register(BuiltInRegistries.PARTICLE_TYPE,
				Identifier.fromNamespaceAndPath("phonolith", "light_bloom_glow"), LIGHT_BLOOM_GLOW);
		Registry.register(BuiltInRegistries.PARTICLE_TYPE,
				Identifier.fromNamespaceAndPath("phonolith", "rain_blossom_blob"), RAIN_BLOSSOM_BLOB);
	}
}
