// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

	public static final class Instance<O> {
		/**
		 * Takes exactly two fields, where DataFixerUpper's group accepts one to sixteen.
		 */
		public <A, B> Group<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new Group<>(a, b); }
	}

	public record Group<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
		public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
			return new Codec<>(value -> {
				JsonObject json = new JsonObject();
				a.field.encoder().accept(a.getter.apply(value), json);
				b.field.encoder().accept(b.getter.apply(value), json);
				return json;
			}, json -> constructor.apply(a.field.decoder().apply(json.getAsJsonObject()), b.field.decoder().apply(json.getAsJsonObject())));
		}
	}
}
