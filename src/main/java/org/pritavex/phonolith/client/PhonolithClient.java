/*
 * Both bloom particle types reuse the end rod particle's provider, so they take its motion and
 * rendering. This setup runs on the client only.
 */
package org.pritavex.phonolith.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.minecraft.client.particle.EndRodParticle;

import org.pritavex.phonolith.particle.ModParticles;

/**
 * Registers particle providers for the blooms' particles.
 */
public class PhonolithClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ParticleProviderRegistry.getInstance().register(
                ModParticles.LIGHT_BLOOM_GLOW, EndRodParticle.Provider::new);
        ParticleProviderRegistry.getInstance().register(
                ModParticles.RAIN_BLOSSOM_BLOB, EndRodParticle.Provider::new);
    }
}
