// Stand-in for Minecraft's LootPool.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.predicates.*;
import net.minecraft.world.level.storage.loot.providers.number.*;

public record LootPool(ConstantValue rolls, List<LootItem> entries, List<LootItemCondition> conditions) {
	public static Builder lootPool() { return new Builder(); }
	public void addRandomItems(List<ItemStack> output, LootContext context) {
		if (conditions.stream().allMatch(condition -> condition.test(context))) {
			for (int roll = 0; roll < rolls.value(); roll++) {
				// Picks uniformly among entries; Minecraft weighs entries and applies their own
				// conditions and functions.
				output.add(new ItemStack(entries.get(context.random().nextInt(entries.size())).item()));
			}
		}
	}

	public static class Builder {
		private ConstantValue rolls = ConstantValue.exactly(1);
		private final List<LootItem> entries = new ArrayList<>();
		private final List<LootItemCondition> conditions = new ArrayList<>();

		public Builder setRolls(ConstantValue rolls) {
			this.rolls = rolls;
			return this;
		}
		public Builder add(LootItem entry) {
			entries.add(entry);
			return this;
		}
		public Builder when(LootItemCondition.Builder condition) {
			conditions.add(condition.build());
			return this;
		}
		public LootPool build() { return new LootPool(rolls, List.copyOf(entries), List.copyOf(conditions)); }
	}
}
