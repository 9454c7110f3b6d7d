// Stand-in for Minecraft's ContextAwarePredicate.
package net.minecraft.advancements.predicates;

import com.google.gson.*;
import com.mojang.serialization.*;

/**
 * Keeps the raw JSON unchecked, unlike Minecraft's, which parses its conditions.
 */
public record ContextAwarePredicate(JsonElement json) {
	public static final Codec<ContextAwarePredicate> CODEC = new Codec<>(ContextAwarePredicate::json, ContextAwarePredicate::new);
}
