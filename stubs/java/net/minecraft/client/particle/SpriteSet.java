// Stand-in for Minecraft's SpriteSet.
package net.minecraft.client.particle;

import java.util.*;

public record SpriteSet(List<String> textures) {}
