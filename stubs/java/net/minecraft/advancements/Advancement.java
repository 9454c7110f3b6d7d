// Stand-in for Minecraft's Advancement.
package net.minecraft.advancements;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

/**
 * Holds only display JSON and criteria; Minecraft's Advancement also has a parent, rewards,
 * requirements and a telemetry flag, none of which reach the JSON here.
 */
public record Advancement(Optional<JsonObject> display, Map<String, Criterion<?>> criteria) {
	public static final Codec<Advancement> CODEC = new Codec<>(advancement -> {
		JsonObject json = new JsonObject();
		JsonObject criteria = new JsonObject();
		advancement.display.ifPresent(display -> json.add("display", display));
		advancement.criteria.forEach((name, criterion) -> criteria.add(name, Criterion.CODEC.encode(criterion)));
		json.add("criteria", criteria);
		return json;
	}, json -> {
		Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
		json.getAsJsonObject().getAsJsonObject("criteria").asMap().forEach((name, criterion) -> criteria.put(name, Criterion.CODEC.decode(criterion)));
		return new Advancement(Optional.ofNullable(json.getAsJsonObject().getAsJsonObject("display")), criteria);
	});

	public static class Builder {
		private final JsonObject display = new JsonObject();
		private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

		public static Builder advancement() { return new Builder(); }
		public Builder display(Item icon, Component title, Component description, Identifier background, AdvancementType type,
				boolean showToast, boolean announceChat, boolean hidden) {
			JsonObject iconJson = new JsonObject();
			iconJson.addProperty("id", BuiltInRegistries.ITEM.getKey(icon).toString());
			display.add("icon", iconJson);
			display.add("title", text(title));
			display.add("description", text(description));
			if (background != null) {
				display.addProperty("background", background.toString());
			}
			display.addProperty("frame", type.name().toLowerCase());
			display.addProperty("show_toast", showToast);
			display.addProperty("announce_to_chat", announceChat);
			display.addProperty("hidden", hidden);
			return this;
		}
		/**
		 * Keeps only the translation key, while Minecraft serializes the whole component.
		 */
		private static JsonObject text(Component component) {
			JsonObject json = new JsonObject();
			json.addProperty("translate", component.key());
			return json;
		}
		public Builder addCriterion(String name, Criterion<?> criterion) {
			criteria.put(name, criterion);
			return this;
		}
		public AdvancementHolder save(Consumer<AdvancementHolder> output, String id) {
			AdvancementHolder holder = new AdvancementHolder(Identifier.parse(id), new Advancement(Optional.of(display).filter(d -> d.size() > 0), criteria));
			output.accept(holder);
			return holder;
		}
	}
}
