package org.pritavex.phonolith.world;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.pritavex.phonolith.advancement.ModCriteria;
import org.pritavex.phonolith.block.AncientFlowerBlock;

/**
 * Triggers the Ancient Harmony criterion for nearby players when a flower is charged and enough
 * distinct ancient flower types around it are grown and charged.
 */
public final class AncientHarmony {

	/**
	 * Half-extents of the scan box around the charged flower (17x9x17).
	 */
	private static final int SCAN_RADIUS = 8;
	private static final int SCAN_HEIGHT = 4;

	/**
	 * Players within this distance of the charged flower are credited.
	 */
	private static final double PLAYER_RANGE = 8.0D;

	/**
	 * Number of distinct charged flower types needed.
	 */
	private static final int REQUIRED_TYPES = 3;

	private AncientHarmony() {
	}

	/**
	 * Checks the nearby players after a flower has been charged.
	 */
	public static void onFlowerCharged(ServerLevel level, BlockPos pos) {
		Vec3 center = Vec3.atCenterOf(pos);
		List<ServerPlayer> nearby = level.getPlayers(player -> player.distanceToSqr(center) <= PLAYER_RANGE * PLAYER_RANGE);
		if (nearby.isEmpty()) {
			return;
		}
		int chargedTypes = countChargedTypes(level, pos);
		if (chargedTypes < REQUIRED_TYPES) {
			return;
		}
		for (ServerPlayer player : nearby) {
			ModCriteria.ANCIENT_HARMONY.trigger(player, chargedTypes);
		}
	}

	/**
	 * Distinct grown and charged ancient flower types within the scan box; unloaded positions are skipped.
	 */
	private static int countChargedTypes(ServerLevel level, BlockPos center) {
		Set<Block> found = new HashSet<>();
		for (BlockPos scanned : BlockPos.betweenClosed(
				center.offset(-SCAN_RADIUS, -SCAN_HEIGHT, -SCAN_RADIUS),
				center.offset(SCAN_RADIUS, SCAN_HEIGHT, SCAN_RADIUS))) {
			if (!level.isLoaded(scanned)) {
				continue;
			}
			BlockState state = level.getBlockState(scanned);
			if (state.getBlock() instanceof AncientFlowerBlock && AncientFlowerBlock.isGrown(state)
					&& state.getValue(AncientFlowerBlock.CHARGED)) {
				found.add(state.getBlock());
			}
		}
		return found.size();
	}
}
