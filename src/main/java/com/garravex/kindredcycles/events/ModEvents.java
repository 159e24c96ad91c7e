/*
 * Wires the regeneration bridge into mod startup on the mod event bus. Common setup queues one
 * task that registers the heal packet, puts RegenEventHandler on the Forge bus and then registers
 * both ability types with the KindredSouls registry. The nested client class runs client setup,
 * registers each ability's description and lore for display, and passes key-mapping registration
 * to ClientSetup.
 */
package com.garravex.kindredcycles.events;

import com.garravex.kindredcycles.abilities.GuardianRegenAbilityType;
import com.garravex.kindredcycles.abilities.WardRegenAbilityType;
import com.garravex.kindredcycles.network.C2S_HealWardPacket;
import com.garravex.kindredcycles.setup.ClientSetup;
import com.garravex.kindredsouls.api.IKindredSoulsAPI;
import com.garravex.kindredsouls.api.client.AbilityLoreRegistry;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.garravex.kindredcycles.KindredCyclesMod;

/**
 * Registers ability types and networking for KindredSouls integration.
 */
@Mod.EventBusSubscriber(modid = "kindred_cycles", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {

    @SubscribeEvent
    public static void onCommonSetup(final FMLCommonSetupEvent event) {
        // Enqueue work to run on the main thread.
        event.enqueueWork(() -> {
            // Registers C2S_HealWardPacket with its encoder (toBytes), decoder (the constructor)
            // and handler, before anything that might send it.
            KindredCyclesMod.addNetworkMessage(
                    C2S_HealWardPacket.class,
                    C2S_HealWardPacket::toBytes,
                    C2S_HealWardPacket::new,
                    C2S_HealWardPacket::handle
            );

            // --- Initialize Bridge with KindredSouls ---
            KindredCyclesMod.LOGGER.info("Kindred Souls and Regeneration mods found. Initializing bridge...");

            // Register our event handler for Regeneration logic
            MinecraftForge.EVENT_BUS.register(new RegenEventHandler());

            // Register abilities; failures are logged
            try {
                // Both registrations share one try block, so if the Guardian registration throws,
                // the Ward one is skipped and a single error is logged for both.
                IKindredSoulsAPI.getInstance().getAbilityRegistry().register(GuardianRegenAbilityType.INSTANCE);
                IKindredSoulsAPI.getInstance().getAbilityRegistry().register(WardRegenAbilityType.INSTANCE);
                KindredCyclesMod.LOGGER.info("Successfully registered Kindred Cycles abilities for Guardian and Ward!");
            } catch (Exception e) {
                // The exception is logged rather than rethrown, so setup continues and
                // RegenEventHandler stays registered even when abilities are missing.
                KindredCyclesMod.LOGGER.error("Could not register Kindred Cycles abilities.", e);
            }
        });
    }

    /**
     * value = Dist.CLIENT limits these listeners to the client, which keeps client-only classes
     * such as AbilityLoreRegistry off a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = "kindred_cycles", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Client-side initialization from ClientSetup
            ClientSetup.initClient();

            // Register custom ability lore
            event.enqueueWork(() -> {
                // Registers under the ability ID the shared description and the role-specific lore
                // from the same INSTANCE the server registry uses.
                AbilityLoreRegistry.register(GuardianRegenAbilityType.INSTANCE.getId(), GuardianRegenAbilityType.INSTANCE.getDescription(), GuardianRegenAbilityType.INSTANCE.getLore());
                AbilityLoreRegistry.register(WardRegenAbilityType.INSTANCE.getId(), WardRegenAbilityType.INSTANCE.getDescription(), WardRegenAbilityType.INSTANCE.getLore());
            });
        }

        @SubscribeEvent
        public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
            // Hands the event to ClientSetup, which adds its key mappings.
            ClientSetup.registerKeyMappings(event);
        }
    }
}
