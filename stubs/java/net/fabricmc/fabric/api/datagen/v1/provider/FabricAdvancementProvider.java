// Stand-in for Fabric API's FabricAdvancementProvider.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.minecraft.advancements.*;
import net.minecraft.core.*;
import net.minecraft.data.*;

public abstract class FabricAdvancementProvider implements DataProvider {
	private final FabricDataOutput output;
	private final CompletableFuture<HolderLookup.Provider> registryLookup;

	protected FabricAdvancementProvider(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registryLookup) {
		this.output = output;
		this.registryLookup = registryLookup;
	}
	public abstract void generateAdvancement(HolderLookup.Provider registryLookup, Consumer<AdvancementHolder> consumer);
	/**
	 * Writes each file directly and returns nothing, while Minecraft's DataProvider.run takes a
	 * CachedOutput and returns a CompletableFuture.
	 */
	public void run() throws IOException {
		List<AdvancementHolder> advancements = new ArrayList<>();
		generateAdvancement(registryLookup.join(), advancements::add);
		for (AdvancementHolder advancement : advancements) {
			Path file = output.outputFolder().resolve("data/" + advancement.id().namespace() + "/advancement/" + advancement.id().path() + ".json");
			Files.createDirectories(file.getParent());
			Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(Advancement.CODEC.encode(advancement.value())) + "\n");
		}
	}
}
