// Stand-in for Minecraft's Criterion.
package net.minecraft.advancements;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public record Criterion<T>(CriterionTrigger<T> trigger, T triggerInstance) {
	public static final Codec<Criterion<?>> CODEC = new Codec<>(Criterion::toJson, json -> decode(BuiltInRegistries.TRIGGER_TYPES.getValue(
			Identifier.parse(json.getAsJsonObject().get("trigger").getAsString())), json.getAsJsonObject().get("conditions")));

	private JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.addProperty("trigger", BuiltInRegistries.TRIGGER_TYPES.getKey(trigger).toString());
		json.add("conditions", trigger.codec().encode(triggerInstance));
		return json;
	}
	private static <T> Criterion<T> decode(CriterionTrigger<T> trigger, JsonElement conditions) { return new Criterion<>(trigger, trigger.codec().decode(conditions)); }
}
