// Stand-in for Fabric API's ParticleProviderRegistry.
package net.fabricmc.fabric.api.client.particle.v1;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.client.particle.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class ParticleProviderRegistry {
	private static final ParticleProviderRegistry INSTANCE = new ParticleProviderRegistry();
	private final Map<Identifier, ParticleProvider<?>> providers = new LinkedHashMap<>();

	public static ParticleProviderRegistry getInstance() { return INSTANCE; }
	public Map<Identifier, ParticleProvider<?>> providers() { return providers; }
	/**
	 * Builds the provider at once from the particle JSON's texture names; Fabric API creates it
	 * later on the client with loaded sprites.
	 */
	public <T extends SimpleParticleType> void register(T type, PendingParticleFactory<T> factory) {
		Identifier id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
		String path = "assets/" + id.namespace() + "/particles/" + id.path() + ".json";
		JsonObject definition = JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(getClass().getClassLoader().getResourceAsStream(path), path))).getAsJsonObject();
		providers.put(id, factory.create(new SpriteSet(definition.getAsJsonArray("textures").asList().stream().map(JsonElement::getAsString).toList())));
	}

	public interface PendingParticleFactory<T> {
		ParticleProvider<T> create(SpriteSet sprites);
	}
}
