package org.pritavex.phonolith.world;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.pritavex.phonolith.Main;

/**
 * Light bloom wards, kept per dimension. A glowing bloom refreshes its ward; while the ward is fresh,
 * spawns in a horizontal circle around the bloom can be refused. Expired wards are swept when spawns are checked.
 */
public final class LightWard {

	/**
	 * Logs wards going up and down and summarizes refused spawns.
	 */
	public static final boolean LOG_WARDS = true;

	/**
	 * Horizontal reach of one bloom, in blocks.
	 */
	private static final int RADIUS = 15;

	/**
	 * Ticks a ward stays up after its last refresh (five seconds).
	 */
	private static final int LINGER_TICKS = 100;

	/**
	 * Minimum ticks between two summary lines of refused spawns.
	 */
	private static final int REPORT_INTERVAL_TICKS = 100;

	private static final Map<ResourceKey<Level>, Map<BlockPos, Long>> BLOOMS = new HashMap<>();
	private static long lastReportTick;
	private static int blockedSinceReport;

	private LightWard() {
	}

	/**
	 * Clears all wards and the report state when the server stops, so the next session starts without old wards.
	 */
	public static void initialize() {
		ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
			BLOOMS.clear();
			lastReportTick = 0L;
			blockedSinceReport = 0;
		});
	}

	/**
	 * Register a bloom as freshly glowing.
	 */
	public static void refresh(ServerLevel level, BlockPos pos) {
		Long previous = BLOOMS.computeIfAbsent(level.dimension(), dim -> new HashMap<>())
				.put(pos.immutable(), level.getGameTime() + LINGER_TICKS);
		if (previous == null && LOG_WARDS) {
			Main.LOGGER.info("Light bloom ward up at {} in {}", pos.toShortString(), level.dimension());
		}
	}

	/**
	 * Does a fresh bloom cover this spawn column? Expired entries get swept on the way.
	 */
	public static boolean blocksSpawn(ServerLevel level, BlockPos pos) {
		Map<BlockPos, Long> blooms = BLOOMS.get(level.dimension());
		if (blooms == null || blooms.isEmpty()) {
			return false;
		}
		long now = level.getGameTime();
		boolean warded = false;
		var iterator = blooms.entrySet().iterator();
		while (iterator.hasNext()) {
			var bloom = iterator.next();
			if (bloom.getValue() < now) {
				iterator.remove();
				if (LOG_WARDS) {
					Main.LOGGER.info("Light bloom ward down at {} in {}", bloom.getKey().toShortString(), level.dimension());
				}
			} else if (!warded && coversColumn(bloom.getKey(), pos)) {
				warded = true;
			}
		}
		return warded;
	}

	/**
	 * Counts a refused spawn and logs a summary at most once per report interval.
	 */
	public static void reportBlockedSpawn(ServerLevel level, EntityType<?> type, BlockPos pos) {
		if (!LOG_WARDS) {
			return;
		}
		blockedSinceReport++;
		long now = level.getGameTime();
		if (now - lastReportTick < REPORT_INTERVAL_TICKS) {
			return;
		}
		lastReportTick = now;
		Main.LOGGER.info("Light bloom ward refused {} at {}, {} attempts blocked in the last {} ticks",
				BuiltInRegistries.ENTITY_TYPE.getKey(type), pos.toShortString(), blockedSinceReport, REPORT_INTERVAL_TICKS);
		blockedSinceReport = 0;
	}

	private static boolean coversColumn(BlockPos bloom, BlockPos pos) {
		int dx = bloom.getX() - pos.getX();
		int dz = bloom.getZ() - pos.getZ();
		return dx * dx + dz * dz <= RADIUS * RADIUS;
	}
}
