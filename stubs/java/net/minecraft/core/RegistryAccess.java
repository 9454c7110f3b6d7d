// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public record RegistryAccess(Map<ResourceKey<?>, Registry<?>> registries) implements HolderLookup.Provider {
	public <T> HolderGetter<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
		// Absent key: NullPointerException, not vanilla's IllegalStateException.
		return (HolderGetter<T>) Objects.requireNonNull(registries.get(key), key::toString);
	}
}
