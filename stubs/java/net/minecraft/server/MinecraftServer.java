// Stand-in for Minecraft's MinecraftServer: overworld, biomes, builtin loot tables, advancements.
package net.minecraft.server;

import com.google.gson.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.loot.v3.*;
import net.minecraft.advancements.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.storage.loot.*;

public class MinecraftServer {
	private final Registry<Biome> biomes = new Registry<>(Registries.BIOME);
	private final RegistryAccess registryAccess = new RegistryAccess(Map.of(Registries.BIOME, biomes));
	private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();
	private final List<AdvancementHolder> advancements = new ArrayList<>();
	private final ServerLevel overworld;

	public MinecraftServer(long seed) throws Exception {
		Biomes.KEYS.forEach(key -> Registry.register(biomes, key, new Biome()));
		// Every builtin table starts empty, so it holds only what MODIFY handlers add; Minecraft's
		// tables already carry vanilla loot when those handlers run.
		for (ResourceKey<LootTable> key : BuiltInLootTables.all()) {
			LootTable.Builder builder = LootTable.lootTable();
			LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, LootTableSource.VANILLA, registryAccess);
			lootTables.put(key, builder.build());
		}
		for (URL root : Collections.list(MinecraftServer.class.getClassLoader().getResources("data"))) {
			Path data = Path.of(root.toURI());
			try (Stream<Path> files = Files.walk(data)) {
				// Reads advancements only from folders on disk, where Minecraft loads them from
				// data packs.
				for (Path file : files.filter(f -> f.getParent().endsWith("advancement")).toList()) {
					Identifier id = Identifier.fromNamespaceAndPath(data.relativize(file).getName(0).toString(), file.getFileName().toString().replace(".json", ""));
					advancements.add(new AdvancementHolder(id, Advancement.CODEC.decode(JsonParser.parseString(Files.readString(file)))));
				}
			}
		}
		overworld = new ServerLevel(this, seed);
	}
	public ServerLevel overworld() { return overworld; }
	public RegistryAccess registryAccess() { return registryAccess; }
	public LootTable getLootTable(ResourceKey<LootTable> key) { return lootTables.get(key); }
	public List<AdvancementHolder> getAdvancements() { return advancements; }
	public void stopServer() { ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this); }
}
