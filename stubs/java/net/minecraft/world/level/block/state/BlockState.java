// Stand-in for Minecraft's BlockState; tags are read from data/*/tags/block.
package net.minecraft.world.level.block.state;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public record BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
	private static final Map<TagKey<Block>, Set<String>> TAGS = new HashMap<>();

	public Block getBlock() { return block; }
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		if (!values.containsKey(property)) {
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
		}
		return (T) values.get(property);
	}
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		getValue(property);
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, changed);
	}
	public boolean is(Block other) { return block == other; }
	/**
	 * Reads the tag file once and matches the block's id against its values; entries naming other
	 * tags are not expanded, unlike Minecraft's bound tags.
	 */
	public boolean is(TagKey<Block> tag) { return TAGS.computeIfAbsent(tag, BlockState::readTag).contains(BuiltInRegistries.BLOCK.getKey(block).toString()); }
	public boolean isAir() { return block == Blocks.AIR; }
	public boolean canSurvive(LevelReader level, BlockPos pos) { return block.canSurvive(this, level, pos); }
	public int getLightEmission() { return block.properties.lightLevel.applyAsInt(this); }
	private static Set<String> readTag(TagKey<Block> tag) {
		InputStream in = BlockState.class.getClassLoader().getResourceAsStream("data/" + tag.location().namespace() + "/tags/block/" + tag.location().path() + ".json");
		// A missing file gives an empty tag.
		return in == null ? Set.of() : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("values")
				.asList().stream().map(JsonElement::getAsString).collect(Collectors.toSet());
	}
}
