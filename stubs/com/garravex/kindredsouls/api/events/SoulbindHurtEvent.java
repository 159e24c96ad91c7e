// Stand-in for the soul-bond mod's SoulbindHurtEvent.
package com.garravex.kindredsouls.api.events;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;

public class SoulbindHurtEvent extends Event {
    private final ServerPlayer player;
    private final String playerRole;
    private final ServerPlayer soulmate;
    private final LivingHurtEvent originalEvent;

    public SoulbindHurtEvent(ServerPlayer player, String playerRole, ServerPlayer soulmate, LivingHurtEvent originalEvent) {
        this.player = player;
        this.playerRole = playerRole;
        this.soulmate = soulmate;
        this.originalEvent = originalEvent;
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    public String getPlayerRole() {
        return playerRole;
    }

    public ServerPlayer getSoulmate() {
        return soulmate;
    }

    public LivingHurtEvent getOriginalEvent() {
        return originalEvent;
    }
}
