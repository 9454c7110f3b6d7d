// Stand-in for Minecraft's EndRodParticle.
package net.minecraft.client.particle;

import net.minecraft.core.particles.*;

public class EndRodParticle {
	public record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {}
}
