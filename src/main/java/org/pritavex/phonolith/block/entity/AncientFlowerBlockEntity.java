/*
 * Drives every ancient flower on the server. Each tick it counts down to a charge step. On that
 * step it breaks the block if unsupported, rolls growth for an ungrown flower, or raises or drains
 * charge through the block's hooks. On every tick it then mirrors charge into the CHARGED state
 * property, reports a charged bloom to AncientHarmony at most once per 100 ticks, and fires pulses
 * while the block says it is channeling. Charge and both cooldowns are saved with the block and
 * sent to clients in update packets.
 */
package org.pritavex.phonolith.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.pritavex.phonolith.block.AncientFlowerBlock;
import org.pritavex.phonolith.world.AncientHarmony;

public class AncientFlowerBlockEntity extends BlockEntity {
    /**
     * The step cooldown is reset to 20 and then counted down to 0, so a charge step runs every 21
     * ticks.
     */
    private static final int CHARGE_STEP_TICKS = 20;

    private int charge;
    private int chargeStepCooldown;
    private int pulseCooldown;
    /** How often this bloom re-announces itself to the Ancient Harmony (if charged). */
    private static final int HARMONY_CHECK_COOLDOWN = 100;
    /**
     * Zero means no announcement yet. The value is not saved, so after a reload a charged bloom
     * announces on its first tick.
     */
    private long lastHarmonyCheck;

    public AncientFlowerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ANCIENT_FLOWER, pos, state);
    }

    public int getCharge() {
        return this.charge;
    }

    public boolean isCharged() {
        return this.charge > 0;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, AncientFlowerBlockEntity entity) {
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }
        if (!(state.getBlock() instanceof AncientFlowerBlock flower)) {
            return;
        }

        if (entity.chargeStepCooldown > 0) {
            entity.chargeStepCooldown--;
        } else {
            entity.chargeStepCooldown = CHARGE_STEP_TICKS;

            // Support is checked only on charge steps. An unsupported flower is destroyed with its
            // drops, and the tick ends.
            if (!AncientFlowerBlock.isSupported(level, pos, state)) {
                serverLevel.destroyBlock(pos, true);
                return;
            }

            if (!AncientFlowerBlock.isGrown(state)) {
                // A 1 in growthOdds chance per step, for example 1 in 80 for the XP bloom. Ungrown
                // flowers return here, so they never charge, sync CHARGED or pulse.
                if (flower.canGrow(serverLevel, pos) && serverLevel.getRandom().nextInt(flower.growthOdds()) == 0) {
                    int age = state.getValue(AncientFlowerBlock.AGE);
                    serverLevel.setBlock(pos, state.setValue(AncientFlowerBlock.AGE, age + 1), 2);
                }
                return;
            }

            // Grown: gather or decay passively.
            if (flower.isGatheringEnergy(serverLevel, pos, state)) {
                entity.adjustCharge(flower.chargeGainPerStep(), flower);
            } else if (flower.drainsWhenIdle()) {
                entity.adjustCharge(-flower.chargeLossPerStep(), flower);
            }
        }

        // Runs every tick (not only on the charge step) so the CHARGED property
        // follows the charge right away.
        boolean wasCharged = state.getValue(AncientFlowerBlock.CHARGED);
        boolean nowCharged = entity.isCharged();
        if (wasCharged != nowCharged) {
            // Replacing the local state lets isChanneling and onChannelPulse below see the updated
            // property.
            state = state.setValue(AncientFlowerBlock.CHARGED, nowCharged);
            serverLevel.setBlock(pos, state, 2);
        }

        // Re-announce to the Ancient Harmony while charged.
        if (nowCharged) {
            entity.checkHarmony(serverLevel, pos);
        }

        // Leaving the channeling condition resets the cooldown, so a pulse needs the condition
        // held for the whole interval without a break.
        if (nowCharged && flower.isChanneling(serverLevel, pos, state)) {
            if (entity.pulseCooldown > 0) {
                entity.pulseCooldown--;
                return;
            }
            entity.pulseCooldown = flower.pulseIntervalTicks();
            flower.onChannelPulse(serverLevel, pos, state, entity);
            // The result is clamped at 0, so a pulse still fires when less charge than the cost
            // remains.
            entity.adjustCharge(-flower.chargeCostPerPulse(), flower);
        } else {
            entity.pulseCooldown = flower.pulseIntervalTicks();
        }
    }

    private void adjustCharge(int delta, AncientFlowerBlock flower) {
        int clamped = Mth.clamp(this.charge + delta, 0, flower.chargeCapacity());
        // The entity is marked changed only when the value really moves, so a full or empty bloom
        // is not marked dirty on each step.
        if (clamped != this.charge) {
            this.charge = clamped;
            this.setChanged();
        }
    }

    private void checkHarmony(ServerLevel level, BlockPos pos) {
        long time = level.getGameTime();
        if (this.lastHarmonyCheck != 0L && time - this.lastHarmonyCheck < HARMONY_CHECK_COOLDOWN) {
            return;
        }
        this.lastHarmonyCheck = time;
        AncientHarmony.onFlowerCharged(level, pos);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        output.putInt("charge", this.charge);
        output.putInt("chargeStepCooldown", this.chargeStepCooldown);
        output.putInt("pulseCooldown", this.pulseCooldown);
        super.saveAdditional(output);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Absent keys read as 0, which means an empty charge, a step due on the next tick and a
        // pulse due on the first channeling tick.
        this.charge = input.getIntOr("charge", 0);
        this.chargeStepCooldown = input.getIntOr("chargeStepCooldown", 0);
        this.pulseCooldown = input.getIntOr("pulseCooldown", 0);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registryLookup) {
        // The client copy gets the full saved data, including charge.
        return this.saveWithoutMetadata(registryLookup);
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
