// Stand-in for Minecraft's BuiltInLootTables.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class BuiltInLootTables {
	private static final Set<ResourceKey<LootTable>> LOCATIONS = new LinkedHashSet<>();
	public static final ResourceKey<LootTable> SIMPLE_DUNGEON = register("chests/simple_dungeon");
	public static final ResourceKey<LootTable> ANCIENT_CITY = register("chests/ancient_city");
	public static final ResourceKey<LootTable> ANCIENT_CITY_ICE_BOX = register("chests/ancient_city_ice_box");
	public static final ResourceKey<LootTable> SNIFFER_DIGGING = register("gameplay/sniffer_digging");

	private static ResourceKey<LootTable> register(String path) {
		ResourceKey<LootTable> key = ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace(path));
		// Duplicates pass silently; Minecraft throws.
		LOCATIONS.add(key);
		return key;
	}
	/**
	 * Mutable here; Minecraft returns an unmodifiable view.
	 */
	public static Set<ResourceKey<LootTable>> all() { return LOCATIONS; }
}
