/*
 * Client hook that sends one empty heal request to the server when the heal key mapping fires
 * during play.
 */
package com.garravex.kindredcycles.setup;

import com.garravex.kindredcycles.network.C2S_HealWardPacket;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.garravex.kindredcycles.KindredCyclesMod;

public class ClientSetup {
    
    public static void initClient() {
        MinecraftForge.EVENT_BUS.addListener(ClientSetup::onKeyInput);
    }

    /**
     * Creates the mapping before registering it; until this runs, HEAL_WARD_KEY is null and
     * onKeyInput does nothing.
     */
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        KeybindRegistry.init();
        event.register(KeybindRegistry.HEAL_WARD_KEY);
    }

    public static void onKeyInput(InputEvent.Key event) {
        if (KeybindRegistry.HEAL_WARD_KEY != null && Minecraft.m_91087_().f_91080_ == null) {
            // The client only signals intent; cooldown, hunger and range are all checked on the
            // server.
            if (KeybindRegistry.HEAL_WARD_KEY.m_90859_()) {
                KindredCyclesMod.PACKET_HANDLER.sendToServer(new C2S_HealWardPacket());
            }
        }
    }
}
