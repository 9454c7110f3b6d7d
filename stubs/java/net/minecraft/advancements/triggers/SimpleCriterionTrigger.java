// Stand-in for Minecraft's SimpleCriterionTrigger.
package net.minecraft.advancements.triggers;

import java.util.*;
import java.util.function.*;
import net.minecraft.advancements.*;
import net.minecraft.advancements.predicates.*;
import net.minecraft.server.level.*;

public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
	protected void trigger(ServerPlayer player, Predicate<T> test) {
		for (AdvancementHolder advancement : player.level().getServer().getAdvancements()) {
			advancement.value().criteria().forEach((name, criterion) -> {
				// Ignores each instance's player predicate, which Minecraft's trigger tests before
				// awarding.
				if (criterion.trigger() == this && test.test((T) criterion.triggerInstance())) {
					player.award(advancement, name);
				}
			});
		}
	}

	public interface SimpleInstance {
		Optional<ContextAwarePredicate> player();
	}
}
