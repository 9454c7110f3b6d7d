// Stand-in for Minecraft's CriterionTrigger.
package net.minecraft.advancements;

import com.mojang.serialization.*;

public interface CriterionTrigger<T> {
	Codec<T> codec();
	default Criterion<T> createCriterion(T conditions) { return new Criterion<>(this, conditions); }
}
