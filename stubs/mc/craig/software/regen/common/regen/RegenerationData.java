// Stand-in for the Regeneration mod's RegenerationData and its state manager.
package mc.craig.software.regen.common.regen;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import mc.craig.software.regen.common.regen.state.RegenStates;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class RegenerationData {
    public static final int REGENERATION_TICKS = 100;
    private static final Map<ServerPlayer, RegenerationData> DATA = new WeakHashMap<>();
    private final ServerPlayer player;
    private int regens;
    private int ticksLeft;
    private RegenStates state = RegenStates.ALIVE;

    private RegenerationData(ServerPlayer player) {
        this.player = player;
    }

    public static Optional<RegenerationData> get(LivingEntity entity) {
        return entity instanceof ServerPlayer player ? Optional.of(DATA.computeIfAbsent(player, RegenerationData::new)) : Optional.empty();
    }

    public int regens() {
        return regens;
    }

    public void setRegens(int regens) {
        this.regens = regens;
    }

    public boolean canRegenerate() {
        return regens > 0;
    }

    public RegenStates regenState() {
        return state;
    }

    /**
     * Does nothing here; the Regeneration mod's version sends the data to clients.
     */
    public void syncToClients(ServerPlayer player) {
    }

    public RegenerationData stateManager() {
        return this;
    }

    public boolean onKilled(DamageSource source) {
        if (state != RegenStates.ALIVE || !canRegenerate()) {
            return false;
        }
        regens--;
        player.m_21153_(LivingEntity.MAX_HEALTH);
        state = RegenStates.REGENERATING;
        ticksLeft = REGENERATION_TICKS;
        System.out.println(player.name + " regenerates, " + regens + " left");
        return true;
    }

    public void forceRegeneration() {
        onKilled(null);
    }

    public void tick() {
        if (state == RegenStates.REGENERATING && --ticksLeft <= 0) {
            state = RegenStates.ALIVE;
            System.out.println(player.name + " has regenerated");
        }
    }
}
