/*
 * Server-side handler for an empty client request that lets a guardian spend hunger to heal their
 * linked ward. It runs a fixed chain of checks on the sending player (cooldown, role and ability,
 * hunger, linked player, presence, dimension and range) and stops at the first failure with a
 * status message. Only when every check passes are the cost, cooldown, ward effects, messages and
 * sounds applied.
 */
package com.garravex.kindredcycles.network;

import com.garravex.kindredcycles.abilities.GuardianRegenAbilityType;
import com.garravex.kindredsouls.api.IKindredSoulsAPI;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkEvent;

public class C2S_HealWardPacket {
    /**
     * 300 ticks is 15 seconds at the standard 20 ticks per second; it is set only after every
     * check passes, so a failed attempt starts no cooldown.
     */
    private static final int HEAL_COOLDOWN_TICKS = 300;

    public C2S_HealWardPacket() {
    }
    
    /**
     * The request carries no data, so decoding and encoding do nothing; the server takes the
     * guardian from the packet's sender, not from anything the client writes.
     */
    public C2S_HealWardPacket(FriendlyByteBuf buffer) {
    }
    
    public void toBytes(FriendlyByteBuf buffer) {
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Queued work runs later on the main server thread, so the checks and changes below happen
        // there rather than on the network thread.
        ctx.enqueueWork(() -> {
            ServerPlayer guardian = ctx.getSender();
            if (guardian == null) return;

            // This runs before the API lookup, so a player on cooldown gets only the cooldown
            // message. The cooldown is kept on AIR, so it neither follows nor locks the held item.
            if (guardian.m_36335_().m_41519_(Items.f_41852_)) {
                guardian.m_240418_(Component.m_237115_("message.kindred_cycles.heal_cooldown"), true);
                return;
            }

            // Any exception below is caught and dropped, so the guardian gets no message and steps
            // already done are not undone.
            try {
                IKindredSoulsAPI ksApi = IKindredSoulsAPI.getInstance();
                if (!"GUARDIAN".equals(ksApi.getPlayerRole(guardian)) || !GuardianRegenAbilityType.ID.equals(ksApi.getPlayerAbilityType(guardian))) {
                    guardian.m_240418_(Component.m_237115_("message.kindred_cycles.heal_fail_ability"), true);
                    return;
                }

                if (guardian.m_36324_().m_38702_() < 6) {
                    guardian.m_240418_(Component.m_237115_("message.kindred_cycles.heal_fail_hunger"), true);
                    return;
                }

                UUID soulmateUuid = ksApi.getSoulmate(guardian);
                // No linked player ends the attempt silently, unlike every other failure here.
                if (soulmateUuid == null) return;

                ServerPlayer ward = guardian.m_20194_().m_6846_().m_11259_(soulmateUuid);
                if (ward == null || ward.m_21224_()) {
                    guardian.m_240418_(Component.m_237115_("message.kindred_cycles.heal_fail_offline"), true);
                    return;
                }

                // The limit is 32 * 32 = 1024, not 32, and holds only within one dimension.
                if (guardian.m_9236_() != ward.m_9236_() || guardian.m_20280_(ward) > 32 * 32) {
                    guardian.m_240418_(Component.m_237115_("message.kindred_cycles.heal_fail_distance"), true);
                    return;
                }

                // The hunger check above requires at least 6, so this subtraction never goes below
                // zero; for example 14 becomes 8.
                guardian.m_36324_().m_38705_(guardian.m_36324_().m_38702_() - 6);
                guardian.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 0));
                guardian.m_36335_().m_41524_(Items.f_41852_, HEAL_COOLDOWN_TICKS);
                ward.m_5634_(8.0f);
                ward.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1));

                guardian.m_240418_(Component.m_237110_("message.kindred_cycles.heal_success_guardian", ward.m_5446_()), true);
                ward.m_240418_(Component.m_237110_("message.kindred_cycles.heal_success_ward", guardian.m_5446_()), true);

                guardian.m_9236_().m_5594_(null, guardian.m_20183_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 1.0f, 0.8f);
                ward.m_9236_().m_5594_(null, ward.m_20183_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 1.0f, 1.2f);
            } catch (Exception e) {
            }
        });
        return true;
    }
}
