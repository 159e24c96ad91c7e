/*
 * Joins regeneration data to soulbound roles through Forge events. Once per second, a player tick
 * gives twelve regenerations to a player who picks a regeneration ability while having none, and
 * it tracks this with a persistent flag. The soulbind hurt handler moves half of a Ward's damage
 * to its Guardian. The death handler lets regeneration cancel a death, buffs a regenerating
 * Guardian, forces a linked regeneration, and keeps a Guardian alive while its soulmate is
 * mid-regeneration. A server tick advances regeneration data for every player who is not in the
 * ALIVE state.
 */
package com.garravex.kindredcycles.events;

import com.garravex.kindredcycles.abilities.GuardianRegenAbilityType;
import com.garravex.kindredcycles.abilities.WardRegenAbilityType;
import com.garravex.kindredsouls.api.IKindredSoulsAPI;
import com.garravex.kindredsouls.api.events.SoulbindHurtEvent;

import java.util.Optional;
import java.util.UUID;

import mc.craig.software.regen.common.regen.RegenerationData;
import mc.craig.software.regen.common.regen.state.RegenStates;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.garravex.kindredcycles.KindredCyclesMod;

/**
 * This class handles all the Forge events required to bridge the two mods.
 * It contains the logic for granting regenerations, damage sharing and cheating death.
 */
public class RegenEventHandler {

    /**
     * Persistent NBT key recording that the current regeneration ability has already been
     * processed, so regens are not re-granted every second.
     */
    private static final String NBT_REGENS_GRANTED = "kindred_cycles_regens_granted";

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only run on the server, at the end of the tick, and every second (20 ticks).
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_() || event.player.f_19797_ % 20 != 0) {
            return;
        }

        // The cast relies on the check above, which lets only server-side players through.
        ServerPlayer serverPlayer = (ServerPlayer) event.player;

        CompoundTag persistentData = serverPlayer.getPersistentData();
        // A missing key reads as false, so a player who never had the flag counts as not yet
        // granted.
        boolean hasBeenGrantedRegens = persistentData.m_128471_(NBT_REGENS_GRANTED);

        try {
            IKindredSoulsAPI ksApi = IKindredSoulsAPI.getInstance();
            // Each second the current ability id is read again, so switching ability is noticed
            // within 20 ticks.
            ResourceLocation currentAbilityId = ksApi.getPlayerAbilityType(serverPlayer);

            boolean hasRegenAbility = GuardianRegenAbilityType.ID.equals(currentAbilityId) ||
                    WardRegenAbilityType.ID.equals(currentAbilityId);

            if (hasRegenAbility) {
                // If the player has a regen ability but hasn't been granted regens for it yet...
                if (!hasBeenGrantedRegens) {
                    // ...grant 12 regens.
                    RegenerationData.get(serverPlayer).ifPresent(data -> {
                        // A player who already has regenerations keeps their count, for example 5
                        // stays 5 rather than becoming 12.
                        if (data.regens() <= 0) { // Only add if they don't have any
                            KindredCyclesMod.LOGGER.info("Granting 12 regenerations to " + serverPlayer.m_7755_().getString() + " for choosing a regen ability.");
                            data.setRegens(12);
                            data.syncToClients(serverPlayer);
                            serverPlayer.m_213846_(Component.m_237115_("message.kindred_cycles.regens_granted"));
                        }
                        // The flag is set whether or not regens were added, but only when
                        // RegenerationData is present, so a player without that data is retried
                        // the next second.
                        persistentData.m_128379_(NBT_REGENS_GRANTED, true);
                    });
                }
            } else {
                // If the player does NOT have a regen ability but their "granted" flag is true...
                if (hasBeenGrantedRegens) {
                    // ...it means they just switched off a regen ability. Reset the flag.
                    persistentData.m_128379_(NBT_REGENS_GRANTED, false);
                }
            }
        } catch (Exception e) {
            KindredCyclesMod.LOGGER.error("Error in Kindred Cycles player tick event", e);
        }
    }

    /**
     * HIGH priority runs this before normal-priority listeners of the soulbind hurt event.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onSoulbindDamage(SoulbindHurtEvent event) {
        ServerPlayer sufferingPlayer = event.getPlayer();
        String sufferingPlayerRole = event.getPlayerRole();
        ServerPlayer soulmate = event.getSoulmate();
        LivingHurtEvent originalEvent = event.getOriginalEvent();

        // Nothing is shared when there is no soulmate or m_21224_ reports true for the soulmate.
        if (soulmate == null || soulmate.m_21224_()) return;

        try {
            IKindredSoulsAPI ksApi = IKindredSoulsAPI.getInstance();
            ResourceLocation sufferingPlayerAbility = ksApi.getPlayerAbilityType(sufferingPlayer);
            ResourceLocation soulmateAbility = ksApi.getPlayerAbilityType(soulmate);

            // Both stay null unless the role string and both abilities match one of the two
            // pairings below, and any other combination returns early.
            ServerPlayer guardian = null;
            ServerPlayer ward = null;

            // Identify the pair
            if ("WARD".equals(sufferingPlayerRole) && WardRegenAbilityType.ID.equals(sufferingPlayerAbility) && GuardianRegenAbilityType.ID.equals(soulmateAbility)) {
                ward = sufferingPlayer;
                guardian = soulmate;
            } else if ("GUARDIAN".equals(sufferingPlayerRole) && GuardianRegenAbilityType.ID.equals(sufferingPlayerAbility) && WardRegenAbilityType.ID.equals(soulmateAbility)) {
                guardian = sufferingPlayer;
                ward = soulmate;
            } else {
                return; // Not a Cycles pair.
            }

            // --- Differentiate between Ward and Guardian ---
            if (sufferingPlayer == ward) {
                // The damaged player is the WARD. Apply the 50/50 split.
                // Overflow-sized damage is not split; the event is just cancelled.
                float totalDamage = originalEvent.getAmount();
                // Damage at Float.MAX_VALUE is not halved; the soulbind event is cancelled and the
                // original amount is left as it was.
                if (totalDamage >= Float.MAX_VALUE) {
                    event.setCanceled(true);
                    return;
                }

                // For example, 10 damage becomes 5 for the Guardian and 5 kept by the Ward.
                float damageToAdd = totalDamage * 0.5f;
                float damageToKeep = totalDamage * 0.5f;

                // Apply half the damage to the Guardian, tagged with a marker string
                guardian.m_19880_().add("kindredsouls_damaging");
                // The marker string is added before this hurt call, so it is already present while
                // the Guardian's share is processed, and the original damage source is reused.
                guardian.m_6469_(originalEvent.getSource(), damageToAdd);

                // Let the Ward receive their 50%
                originalEvent.setAmount(damageToKeep);
                // The Ward's hurt event goes on with the halved amount, while the soulbind event
                // itself is cancelled.
                event.setCanceled(true);

            } else {
                // The damaged player is the GUARDIAN. Cancel the soulbind event.
                event.setCanceled(true);
            }

        } catch (Exception e) {
            KindredCyclesMod.LOGGER.error("Error in Kindred Cycles damage handler", e);
        }
    }

    /**
     * HIGHEST priority lets regeneration cancel the death before other death listeners run.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onPlayerDeath(LivingDeathEvent event) {
        // The pattern binds deadPlayer only for a ServerPlayer, and other entities return early.
        if (event.getEntity().m_9236_().f_46443_ || !(event.getEntity() instanceof ServerPlayer deadPlayer)) {
            return;
        }

        try {
            IKindredSoulsAPI ksApi = IKindredSoulsAPI.getInstance();
            ResourceLocation abilityId = ksApi.getPlayerAbilityType(deadPlayer);
            String deadPlayerRole = ksApi.getPlayerRole(deadPlayer);

            UUID soulmateUuid = ksApi.getSoulmate(deadPlayer);
            ServerPlayer soulmate = null;
            if (soulmateUuid != null) {
                // The soulmate stays null when the API returns no UUID and is looked up in the
                // server's player list otherwise.
                soulmate = deadPlayer.m_20194_().m_6846_().m_11259_(soulmateUuid);
            }

            boolean hasRegenAbility = GuardianRegenAbilityType.ID.equals(abilityId) || WardRegenAbilityType.ID.equals(abilityId);

            if (hasRegenAbility) {
                Optional<RegenerationData> dataOpt = RegenerationData.get(deadPlayer);
                if (dataOpt.isPresent()) {
                    // onKilled decides from the regeneration state whether this death becomes a
                    // regeneration; true means the death is cancelled.
                    boolean isDeathCancelled = dataOpt.get().stateManager().onKilled(event.getSource());

                    if (isDeathCancelled) {
                        event.setCanceled(true); // CHEAT DEATH!

                        if ("GUARDIAN".equals(deadPlayerRole) && GuardianRegenAbilityType.ID.equals(abilityId)) {
                            // 6 minutes = 6 * 60 seconds * 20 ticks/second = 7200 ticks.
                            // Amplifier 9 is level X.
                            int durationTicks = 6 * 60 * 20;
                            // Duration 6 * 60 * 20 = 7200 ticks, given only when role and ability
                            // both say Guardian.
                            int amplifier = 9; // Regeneration X

                            deadPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19605_, durationTicks, amplifier, false, true));
                            deadPlayer.m_213846_(Component.m_237115_("message.kindred_cycles.post_regen_buff"));
                        }

                        if ("WARD".equals(deadPlayerRole) && soulmate != null) {
                            ServerPlayer finalSoulmate = soulmate;
                            ResourceLocation soulmateAbilityId = ksApi.getPlayerAbilityType(finalSoulmate);
                            if (GuardianRegenAbilityType.ID.equals(soulmateAbilityId)) {
                                RegenerationData.get(finalSoulmate).ifPresent(soulmateData -> {
                                    // Forces the linked regeneration only if the Guardian can
                                    // regenerate and is currently ALIVE, which keeps it from
                                    // stacking onto a regeneration already under way.
                                    if (soulmateData.canRegenerate() && soulmateData.regenState() == RegenStates.ALIVE) {
                                        soulmateData.forceRegeneration();
                                        finalSoulmate.m_213846_(Component.m_237115_("message.kindred_cycles.linked_regeneration"));
                                    }
                                });
                            }
                        }
                    }
                }
                // Once regeneration has cancelled the death, this returns so the Guardian rescue
                // below is skipped; a regeneration ability that did not cancel still falls through
                // to it.
                if (event.isCanceled()) {
                    return;
                }
            }

            // This rescue checks only the GUARDIAN role and not the ability, so it covers any
            // Guardian whose online soulmate has regeneration data.
            if ("GUARDIAN".equals(deadPlayerRole) && soulmate != null) {
                RegenerationData.get(soulmate).ifPresent(wardRegenData -> {
                    // Any non-ALIVE state of the soulmate counts as mid-regeneration and cancels
                    // the Guardian's death.
                    if (wardRegenData.regenState() != RegenStates.ALIVE) {
                        event.setCanceled(true); // PREVENT DEATH!

                        // Passes 10.0f to m_21153_ before adding the effect, so the rescued
                        // Guardian does not stay at the fatal value.
                        deadPlayer.m_21153_(10.0f);

                        // Amplifier 1 gives Regeneration II for 5 seconds
                        deadPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1));
                        deadPlayer.m_213846_(Component.m_237115_("message.kindred_cycles.ward_is_regenerating"));
                    }
                });
            }
        } catch (Exception e) {
            KindredCyclesMod.LOGGER.error("Error in Kindred Cycles death event handler", e);
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Runs once per server tick, in the END phase only.
        if (event.phase != TickEvent.Phase.END) return;

        for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
            // Tick regeneration data for players who are not in the ALIVE state
            try {
                // Each player has their own try block, so an exception for one player is ignored
                // and the loop continues with the rest.
                RegenerationData.get(player).ifPresent(data -> {
                    if (data.regenState() != RegenStates.ALIVE) {
                        // Only players outside ALIVE are ticked here, which moves their
                        // regeneration state forward.
                        data.tick();
                    }
                });
            } catch (Exception ignored) {}
        }
    }
}
