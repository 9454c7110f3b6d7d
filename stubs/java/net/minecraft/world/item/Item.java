// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.resources.*;

public class Item {
	private final String descriptionId;

	public Item(Item.Properties properties) {
		descriptionId = properties.prefix + "." + properties.id.identifier().namespace() + "." + properties.id.identifier().path();
	}
	public String getDescriptionId() { return descriptionId; }

	public static class Properties {
		private ResourceKey<Item> id;
		private String prefix = "item";

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}
		public Properties useBlockDescriptionPrefix() {
			prefix = "block";
			return this;
		}
	}
}
