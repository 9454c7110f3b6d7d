/*
 * Defines an advancement trigger whose conditions come from data with an optional player predicate
 * and a required_flowers count. Calling trigger(player, count) has the parent
 * SimpleCriterionTrigger test each of that player's listening conditions against the count.
 * Conditions whose requirementsMet returns true, and whose player predicate matches, are
 * completed.
 */
package org.pritavex.phonolith.advancement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.advancements.predicates.ContextAwarePredicate;
import net.minecraft.advancements.triggers.SimpleCriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

/** Triggered when at least the required number of Ancient Flower types are charged. */
public class AncientHarmonyCriterion extends SimpleCriterionTrigger<AncientHarmonyCriterion.Conditions> {

    @Override
    public Codec<Conditions> codec() {
        return Conditions.CODEC;
    }

    public void trigger(ServerPlayer player, int chargedFlowerTypes) {
        // The lambda runs once per listening condition; with required_flowers 3, counts 3 or 4
        // pass and 2 fails.
        trigger(player, conditions -> conditions.requirementsMet(chargedFlowerTypes));
    }

    public record Conditions(Optional<ContextAwarePredicate> playerPredicate, int requiredFlowers)
            implements SimpleCriterionTrigger.SimpleInstance {
        /**
         * The player field may be omitted, giving Optional.empty(), while required_flowers is
         * mandatory; any int is accepted, so 0 or a negative value passes on every call.
         */
        public static final Codec<Conditions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                ContextAwarePredicate.CODEC.optionalFieldOf("player").forGetter(Conditions::playerPredicate),
                Codec.INT.fieldOf("required_flowers").forGetter(Conditions::requiredFlowers)
        ).apply(instance, Conditions::new));

        /**
         * Exposes the stored predicate under the name the parent interface expects, so the parent
         * can match it against the player.
         */
        @Override
        public Optional<ContextAwarePredicate> player() {
            return playerPredicate;
        }

        public boolean requirementsMet(int chargedFlowerTypes) {
            return chargedFlowerTypes >= requiredFlowers;
        }
    }
}
