// Stand-in for the soul-bond mod's API.
package com.garravex.kindredsouls.api;

import com.garravex.kindredsouls.api.events.SoulbindHurtEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class IKindredSoulsAPI {
    private static final IKindredSoulsAPI INSTANCE = new IKindredSoulsAPI();
    private final AbilityRegistry abilityRegistry = new AbilityRegistry();
    private final Map<UUID, String> roles = new HashMap<>();
    private final Map<UUID, UUID> soulmates = new HashMap<>();
    private final Map<UUID, ResourceLocation> abilities = new HashMap<>();

    private IKindredSoulsAPI() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    public static IKindredSoulsAPI getInstance() {
        return INSTANCE;
    }

    public AbilityRegistry getAbilityRegistry() {
        return abilityRegistry;
    }

    public String getPlayerRole(ServerPlayer player) {
        return roles.get(player.getUUID());
    }

    public UUID getSoulmate(ServerPlayer player) {
        return soulmates.get(player.getUUID());
    }

    public ResourceLocation getPlayerAbilityType(ServerPlayer player) {
        return abilities.get(player.getUUID());
    }

    public void bind(ServerPlayer guardian, ServerPlayer ward) {
        roles.put(guardian.getUUID(), AbilityRole.GUARDIAN.name());
        roles.put(ward.getUUID(), AbilityRole.WARD.name());
        soulmates.put(guardian.getUUID(), ward.getUUID());
        soulmates.put(ward.getUUID(), guardian.getUUID());
    }

    public boolean chooseAbility(ServerPlayer player, ResourceLocation id) {
        IAbilityType type = abilityRegistry.get(id);
        if (type == null || !type.getRole().name().equals(getPlayerRole(player))) {
            return false;
        }
        abilities.put(player.getUUID(), id);
        return true;
    }

    /** A player with the marker tag takes shared damage: the tag goes, no event is posted. */
    @SubscribeEvent
    public void onHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || player.m_19880_().remove("kindredsouls_damaging")) {
            return;
        }
        UUID soulmate = getSoulmate(player);
        if (soulmate != null) {
            MinecraftForge.EVENT_BUS.post(new SoulbindHurtEvent(player, getPlayerRole(player),
                    player.m_20194_().m_6846_().m_11259_(soulmate), event));
        }
    }

    public static class AbilityRegistry extends HashMap<ResourceLocation, IAbilityType> {
        public void register(IAbilityType type) {
            put(type.getId(), type);
        }
    }
}
