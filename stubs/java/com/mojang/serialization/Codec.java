// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;

/**
 * Works only on Gson JSON, unlike DataFixerUpper's Codec, which encodes through DynamicOps into a
 * DataResult.
 */
public record Codec<A>(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
	public static final Codec<Integer> INT = new Codec<>(JsonPrimitive::new, JsonElement::getAsInt);

	public JsonElement encode(A value) { return encoder.apply(value); }
	public A decode(JsonElement json) { return decoder.apply(json); }
	public MapCodec<A> fieldOf(String name) {
		return new MapCodec<>((value, json) -> json.add(name, encode(value)), json -> decode(json.get(name)));
	}
	public MapCodec<Optional<A>> optionalFieldOf(String name) {
		return new MapCodec<>((value, json) -> value.ifPresent(v -> json.add(name, encode(v))), json -> Optional.ofNullable(json.get(name)).map(this::decode));
	}
}
