/*
 * Builds one advancement during data generation and hands it to the consumer the base provider
 * passes in, under the id ancient_harmony in the mod's namespace. Reading
 * ModCriteria.ANCIENT_HARMONY initializes ModCriteria, so its trigger is registered before the
 * criterion is created from it.
 */
package org.pritavex.phonolith.datagen;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricAdvancementProvider;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;

import org.pritavex.phonolith.Main;
import org.pritavex.phonolith.advancement.AncientHarmonyCriterion;
import org.pritavex.phonolith.advancement.ModCriteria;
import org.pritavex.phonolith.item.ModItems;

/** Generates the Ancient Harmony advancement, earned with three kinds of Ancient Flower charged together. */
public class ModAdvancementProvider extends FabricAdvancementProvider {
    public ModAdvancementProvider(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registryLookup) {
        super(output, registryLookup);
    }

    @Override
    public void generateAdvancement(HolderLookup.Provider registryLookup, Consumer<AdvancementHolder> consumer) {
        // Title and description are translation keys, so the language files need entries for them.
        // The display has no background and a task frame, shows a toast and a chat message, and is
        // not hidden. The conditions are an empty Optional and 3.
        Advancement.Builder.advancement()
                .display(
                        ModItems.ANCIENT_HARMONY_ICON,
                        Component.translatable("advancements.phonolith.ancient_harmony.title"),
                        Component.translatable("advancements.phonolith.ancient_harmony.description"),
                        null,
                        AdvancementType.TASK,
                        true,
                        true,
                        false)
                .addCriterion("ancient_harmony", ModCriteria.ANCIENT_HARMONY.createCriterion(
                        new AncientHarmonyCriterion.Conditions(Optional.empty(), 3)))
                .save(consumer, Main.MOD_ID + ":ancient_harmony");
    }
}
