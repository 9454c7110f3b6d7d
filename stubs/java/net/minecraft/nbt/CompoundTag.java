// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;
import net.minecraft.world.level.storage.*;

/**
 * Holds only int values, unlike Minecraft's tag.
 */
public record CompoundTag(Map<String, Integer> values) implements ValueOutput, ValueInput {
	public CompoundTag() { this(new TreeMap<>()); }
	public void putInt(String key, int value) { values.put(key, value); }
	public int getIntOr(String key, int fallback) { return values.getOrDefault(key, fallback); }
}
