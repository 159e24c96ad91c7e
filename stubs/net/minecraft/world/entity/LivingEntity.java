// Stand-in for Minecraft's Entity and LivingEntity.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity {
    public static final float MAX_HEALTH = 20;
    public final String name;
    public int f_19797_;
    public float health = MAX_HEALTH;
    public double x, y, z;
    public final Map<ResourceLocation, MobEffectInstance> effects = new HashMap<>();
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private final Set<String> tags = new HashSet<>();

    protected LivingEntity(String name, Level level) {
        this.name = name;
        this.level = level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public Level m_9236_() {
        return level;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public Set<String> m_19880_() {
        return tags;
    }

    public double m_20280_(LivingEntity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public Component m_7755_() {
        return Component.literal(name);
    }

    public Component m_5446_() {
        return m_7755_();
    }

    public boolean m_21224_() {
        return health <= 0;
    }

    /**
     * Damage goes straight to health, with no armour or invulnerability ticks as in Minecraft.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (m_21224_() || MinecraftForge.EVENT_BUS.post(hurt)) {
            return false;
        }
        health -= hurt.getAmount();
        if (m_21224_() && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            System.out.println(name + " died");
        }
        return true;
    }

    /**
     * Replaces any existing effect; Minecraft merges a new effect into an existing effect of the
     * same kind.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    /**
     * Clamps only at the top; Minecraft also clamps at zero.
     */
    public void m_21153_(float health) {
        this.health = Math.min(health, MAX_HEALTH);
    }

    public void m_5634_(float amount) {
        m_21153_(health + amount);
    }
}
