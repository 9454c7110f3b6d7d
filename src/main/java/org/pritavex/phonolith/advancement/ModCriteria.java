/*
 * Registers the Ancient Harmony trigger under the mod's namespace once, when this class
 * initializes, and keeps the registered instance.
 */
package org.pritavex.phonolith.advancement;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

import org.pritavex.phonolith.Main;

public class ModCriteria {
    public static final AncientHarmonyCriterion ANCIENT_HARMONY = Registry.register(
            BuiltInRegistries.TRIGGER_TYPES,
            Identifier.fromNamespaceAndPath(Main.MOD_ID, "ancient_harmony"),
            new AncientHarmonyCriterion()
    );

    /**
     * Calling it initializes the class, which runs the registration above.
     */
    public static void initialize() {
    }
}
