// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public class ServerPlayer extends LivingEntity {
	private final String name;
	private final Map<Identifier, Set<String>> progress = new HashMap<>();
	public final Set<Identifier> advancements = new LinkedHashSet<>();

	public ServerPlayer(ServerLevel level, String name) {
		super(EntityTypes.PLAYER, level);
		this.name = name;
	}
	public ServerLevel level() { return (ServerLevel) level; }
	public void award(AdvancementHolder advancement, String criterion) {
		Set<String> done = progress.computeIfAbsent(advancement.id(), id -> new HashSet<>());
		done.add(criterion);
		if (done.containsAll(advancement.value().criteria().keySet()) && advancements.add(advancement.id())) {
			// Prints to standard output rather than sending a chat message.
			System.out.println(name + " has made the advancement [" + advancement.id() + "]");
		}
	}
	public String toString() { return name; }
}
