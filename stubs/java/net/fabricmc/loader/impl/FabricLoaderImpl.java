// Stand-in for Fabric Loader: loads the mod (mixins, entrypoints); main plays the example or runs datagen.
package net.fabricmc.loader.impl;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.particle.v1.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.minecraft.core.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.phys.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.pritavex.phonolith.block.entity.*;
import org.pritavex.phonolith.item.*;

public final class FabricLoaderImpl {
	private static JsonObject mod;

	public static synchronized void init() throws Exception {
		if (mod != null) {
			return;
		}
		mod = JsonParser.parseReader(new InputStreamReader(FabricLoaderImpl.class.getClassLoader().getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
		MixinBootstrap.init();
		mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		// Runs main, then client entrypoints in every launch and never server ones, while Fabric
		// Loader runs client entrypoints only on a client and server ones only on a dedicated
		// server.
		entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}

	public static <T> List<T> entrypoints(String key, Class<T> type) throws Exception {
		List<T> entrypoints = new ArrayList<>();
		// Accepts only class names with a public no-argument constructor, and a key absent from
		// entrypoints throws; Fabric Loader also takes adapter objects and field or method
		// references, and gives an empty list for an absent key.
		for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
			entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
		}
		return entrypoints;
	}

	public static void datagen(Path output) throws Exception {
		// The generator gets a registry lookup holding no registries, whereas Fabric's data
		// generation supplies the game's registries.
		FabricDataGenerator generator = new FabricDataGenerator(output, new RegistryAccess(Map.of()));
		for (DataGeneratorEntrypoint entrypoint : entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
			entrypoint.onInitializeDataGenerator(generator);
		}
		generator.run();
	}

	/**
	 * Fabric Loader's FabricLoaderImpl has no main; this one runs data generation when given
	 * datagen and a folder, and otherwise runs a scripted world and prints its registrations,
	 * ticks and loot rolls.
	 */
	public static void main(String[] args) throws Exception {
		init();
		if (args.length == 2 && args[0].equals("datagen")) {
			datagen(Path.of(args[1]));
			return;
		}
		for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.PARTICLE_TYPE, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.TRIGGER_TYPES)) {
			System.out.println("Registered " + registry.key().identifier() + ": " + registry.keySet().stream().filter(id -> id.namespace().equals("phonolith")).toList());
		}
		System.out.println("Particle providers: " + ParticleProviderRegistry.getInstance().providers());
		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.parse("phonolith:phonolith"));
		System.out.println("Creative tab phonolith:phonolith, " + tab.getDisplayName() + ", icon " + name(tab.getIconItem()) + ": " + tab.getDisplayItems().stream().map(FabricLoaderImpl::name).toList());

		MinecraftServer server = new MinecraftServer(42);
		ServerLevel level = server.overworld();
		BlockPos light = new BlockPos(0, 64, 0), rain = new BlockPos(4, 64, 0);
		for (BlockPos ground : BlockPos.betweenClosed(new BlockPos(0, 63, 0), new BlockPos(8, 63, 3))) {
			level.setBlock(ground, (ground.getX() == 8 ? Blocks.DIRT : Blocks.FARMLAND).defaultBlockState(), 3);
		}
		System.out.println("Seeds on farmland, XP Bloom on dirt, bone meal twice on the Rain Blossom: " + List.of(place(level, ModItems.LIGHT_BLOOM_SEEDS, light),
				place(level, ModItems.RAIN_BLOSSOM_SEEDS, rain), place(level, ModItems.XP_BLOOM, new BlockPos(8, 64, 0)), BoneMealItem.growCrop(level, rain), BoneMealItem.growCrop(level, rain)));
		show(level, "planted", 0);
		show(level, "a sunny day", 11000);

		Iterable<BlockPos> wheat = BlockPos.betweenClosed(new BlockPos(2, 64, 1), new BlockPos(6, 64, 3));
		wheat.forEach(pos -> level.setBlock(pos, Blocks.WHEAT.defaultBlockState(), 3));
		ServerPlayer near = new ServerPlayer(level, "Near"), far = new ServerPlayer(level, "Far");
		Mob zombie = EntityTypes.ZOMBIE.create(level), cow = EntityTypes.COW.create(level);
		near.setPos(4.5, 64, 3.5);
		far.setPos(30, 64, 0);
		zombie.setPos(10, 64, 6);
		cow.setPos(-5, 64, 5);
		level.addNewPlayer(near);
		level.addNewPlayer(far);
		level.setRaining(true);
		show(level, "rain into the night, wheat by the Rain Blossom, players Near and Far", 3000);
		List<Integer> ages = new ArrayList<>();
		wheat.forEach(pos -> ages.add(level.getBlockState(pos).getValue(CropBlock.AGE)));
		System.out.println("  wheat ages " + ages + "; Near made " + near.advancements + ", Far " + far.advancements);

		level.setRaining(false);
		for (Mob mob : List.of(zombie, cow)) {
			mob.setTarget(near);
			level.addFreshEntity(mob);
		}
		show(level, "a clear night, a zombie and a cow by the Light Bloom", 200);
		System.out.println("  zombie health " + zombie.getHealth() + ", target " + zombie.getTarget() + "; cow health " + cow.getHealth() + ", target " + cow.getTarget()
				+ "; XP orbs " + level.getEntitiesOfClass(ExperienceOrb.class, new AABB(-64, 0, -64, 64, 256, 64), orb -> true).stream().map(ExperienceOrb::getValue).toList());
		spawn(level, "inside the ward", 5);
		spawn(level, "outside the ward", 30);
		show(level, "the next morning", 24300 - level.getDayTime());
		spawn(level, "inside the lapsed ward", 5);

		for (ResourceKey<LootTable> table : List.of(BuiltInLootTables.ANCIENT_CITY, BuiltInLootTables.ANCIENT_CITY_ICE_BOX, BuiltInLootTables.SIMPLE_DUNGEON)) {
			System.out.println("1000 rolls of " + table.identifier() + ": " + roll(server, table, Biomes.PLAINS));
		}
		for (ResourceKey<Biome> biome : List.of(Biomes.DESERT, Biomes.SAVANNA, Biomes.JUNGLE, Biomes.PLAINS)) {
			System.out.println("1000 sniffer digs in " + biome.identifier() + ": " + roll(server, BuiltInLootTables.SNIFFER_DIGGING, biome));
		}

		AncientFlowerBlockEntity bloom = (AncientFlowerBlockEntity) level.getBlockEntity(light), loaded = new AncientFlowerBlockEntity(light, level.getBlockState(light));
		loaded.loadWithComponents(bloom.saveWithoutMetadata(server.registryAccess()));
		System.out.println("Light Bloom saved, loaded with charge " + loaded.getCharge() + "; its update packet carries " + ((ClientboundBlockEntityDataPacket) bloom.getUpdatePacket()).tag());
		server.stopServer();
		System.out.println("Server stopped");
	}

	private static String name(ItemStack stack) { return BuiltInRegistries.ITEM.getKey(stack.getItem()).toString(); }
	private static boolean place(ServerLevel level, Item item, BlockPos pos) { return ((BlockItem) item).place(new BlockPlaceContext(level, pos)); }
	private static void show(ServerLevel level, String what, long ticks) {
		LongStream.range(0, ticks).forEach(tick -> level.tick());
		System.out.println("-- " + what + " (day time " + level.getDayTime() + ", sky darkness " + level.getSkyDarken() + ")");
		for (int x = 0; x <= 8; x += 4) {
			BlockState state = level.getBlockState(new BlockPos(x, 64, 0));
			int charge = level.getBlockEntity(new BlockPos(x, 64, 0)) instanceof AncientFlowerBlockEntity flower ? flower.getCharge() : 0;
			System.out.println("  " + BuiltInRegistries.BLOCK.getKey(state.getBlock()) + " " + state.values() + ", charge " + charge + ", light " + state.getLightEmission());
		}
		System.out.println("  sent: " + level.sent);
		level.sent.clear();
	}
	private static void spawn(ServerLevel level, String where, int at) {
		System.out.println("Natural zombie spawn " + where + ": " + NaturalSpawner.spawnCategoryForPosition(MobCategory.MONSTER, level,
				new MobSpawnSettings.SpawnerData(EntityTypes.ZOMBIE), new BlockPos(at, 64, 5)) + "; phantom spawn: " + NaturalSpawner.spawnPhantom(level, new BlockPos(at, 90, 5)));
	}
	private static Map<String, Long> roll(MinecraftServer server, ResourceKey<LootTable> table, ResourceKey<Biome> biome) {
		LootContext context = new LootContext(server.registryAccess().<Biome>lookupOrThrow(Registries.BIOME).getOrThrow(biome), server.overworld().getRandom());
		return IntStream.range(0, 1000).boxed().flatMap(roll -> server.getLootTable(table).getRandomItems(context).stream())
				.collect(Collectors.groupingBy(FabricLoaderImpl::name, TreeMap::new, Collectors.counting()));
	}
}
