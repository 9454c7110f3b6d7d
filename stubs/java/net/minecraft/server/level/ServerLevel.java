// Stand-in for Minecraft's ServerLevel: blocks, entities, time, weather, and what it is sent.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class ServerLevel extends Level {
	private static final float[] MOON_BRIGHTNESS = {1, 0.75f, 0.5f, 0.25f, 0, 0.25f, 0.5f, 0.75f};
	private final MinecraftServer server;
	private final RandomSource random;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final List<ServerPlayer> players = new ArrayList<>();
	public final Map<String, Integer> sent = new TreeMap<>();
	private long gameTime, dayTime;
	private boolean raining;

	public ServerLevel(MinecraftServer server, long seed) {
		this.server = server;
		this.random = RandomSource.create(seed);
	}
	public MinecraftServer getServer() { return server; }
	public RegistryAccess registryAccess() { return server.registryAccess(); }
	public ResourceKey<Level> dimension() { return OVERWORLD; }
	public RandomSource getRandom() { return random; }
	public long getGameTime() { return gameTime; }
	public long getDayTime() { return dayTime; }
	public void setDayTime(long dayTime) { this.dayTime = dayTime; }
	public boolean isRaining() { return raining; }
	public void setRaining(boolean raining) { this.raining = raining; }
	public boolean isRainingAt(BlockPos pos) { return raining && canSeeSky(pos); }
	public boolean isLoaded(BlockPos pos) { return true; }
	/**
	 * Any stored block at or above the position counts, including the one at it, while Minecraft
	 * checks sky light.
	 */
	public boolean canSeeSky(BlockPos pos) {
		return blocks.keySet().stream().noneMatch(p -> p.getX() == pos.getX() && p.getZ() == pos.getZ() && p.getY() >= pos.getY());
	}
	/**
	 * Rain darkens at full strength the moment it is set, and there is no thunder, whereas
	 * Minecraft fades rain in and darkens more for thunder.
	 */
	public int getSkyDarken() {
		double turn = dayTime / 24000.0 - 0.25 - Math.floor(dayTime / 24000.0 - 0.25);
		double timeOfDay = (turn * 2 + 0.5 - Math.cos(turn * Math.PI) / 2) / 3;
		double light = 0.5 + 2 * Math.max(-0.25, Math.min(0.25, Math.cos(timeOfDay * 2 * Math.PI)));
		return (int) ((1 - light * (raining ? 11 / 16.0 : 1)) * 11);
	}
	public float getMoonBrightness(BlockPos pos) { return MOON_BRIGHTNESS[(int) (dayTime / 24000 % 8)]; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	/**
	 * Ignores flags, updates no neighbors and always returns true; Minecraft returns false when
	 * the state is unchanged.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockPos at = pos.immutable();
		BlockState old = state.isAir() ? blocks.remove(at) : blocks.put(at, state);
		if (old == null || old.getBlock() != state.getBlock()) {
			blockEntities.remove(at);
			if (state.getBlock() instanceof BaseEntityBlock block) {
				BlockEntity entity = block.newBlockEntity(at, state);
				entity.setLevel(this);
				blockEntities.put(at, entity);
			}
		}
		return true;
	}
	/**
	 * Drops nothing and sends no break effect, whatever dropBlock says.
	 */
	public boolean destroyBlock(BlockPos pos, boolean dropBlock) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }
	/**
	 * Advances both clocks and ticks block entities only; entities, players, weather and random
	 * block ticks never run here.
	 */
	public void tick() {
		gameTime++;
		dayTime++;
		for (BlockEntity entity : List.copyOf(blockEntities.values())) {
			BlockState state = getBlockState(entity.getBlockPos());
			if (blockEntities.get(entity.getBlockPos()) == entity && state.getBlock() instanceof BaseEntityBlock block) {
				BlockEntityTicker<BlockEntity> ticker = block.getTicker(this, state, (BlockEntityType<BlockEntity>) entity.getType());
				if (ticker != null) {
					ticker.tick(this, entity.getBlockPos(), state, entity);
				}
			}
		}
	}
	public void addFreshEntity(Entity entity) { entities.add(entity); }
	public void addNewPlayer(ServerPlayer player) { players.add(player); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> area.contains(e.position()) && filter.test(e)).toList();
	}
	public List<ServerPlayer> getPlayers(Predicate<? super ServerPlayer> filter) { return players.stream().filter(filter).toList(); }
	public boolean hasNearbyAlivePlayer(double x, double y, double z, double range) {
		return players.stream().anyMatch(player -> player.isAlive() && player.distanceToSqr(new Vec3(x, y, z)) < range * range);
	}
	public DamageSources damageSources() { return new DamageSources(); }
	public void sendParticles(SimpleParticleType type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		sent.merge("particle " + BuiltInRegistries.PARTICLE_TYPE.getKey(type), Math.max(count, 1), Integer::sum);
	}
	public void playSound(Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
		sent.merge("sound " + sound.location(), 1, Integer::sum);
	}
	public void levelEvent(int type, BlockPos pos, int data) { sent.merge("level event " + type, 1, Integer::sum); }
}
