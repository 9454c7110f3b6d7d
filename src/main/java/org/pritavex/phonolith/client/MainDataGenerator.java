/*
 * Data generator entry point that puts the advancement provider into one pack, the only provider
 * added here.
 */
package org.pritavex.phonolith.client;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

import org.pritavex.phonolith.datagen.ModAdvancementProvider;

public class MainDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

        pack.addProvider(ModAdvancementProvider::new);
    }

}
