// Stand-in for Fabric API's FabricDataGenerator.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.data.*;

public record FabricDataGenerator(Path outputFolder, HolderLookup.Provider registries, List<DataProvider> providers) {
	public FabricDataGenerator(Path outputFolder, HolderLookup.Provider registries) { this(outputFolder, registries, new ArrayList<>()); }
	public Pack createPack() { return new Pack(); }
	public void run() throws IOException {
		for (DataProvider provider : providers) {
			// Runs synchronously in order; vanilla DataProvider.run returns a future.
			provider.run();
		}
	}

	public final class Pack {
		public <T extends DataProvider> T addProvider(RegistryDependentFactory<T> factory) {
			T provider = factory.create(new FabricDataOutput(outputFolder), CompletableFuture.completedFuture(registries));
			providers.add(provider);
			return provider;
		}

		public interface RegistryDependentFactory<T extends DataProvider> {
			T create(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture);
		}
	}
}
