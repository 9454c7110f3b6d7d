// Stand-in for Fabric API's FabricDataOutput.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.*;

public record FabricDataOutput(Path outputFolder) {}
