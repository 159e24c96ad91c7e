/*
 * Holds the mod's shared logger and its one network channel, kindred_cycles:main. Packet types are
 * added through addNetworkMessage, which gives each type the next message index in call order.
 * Client and server connect only when both report protocol version "1".
 */
package net.garravex.kindredcycles;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod's entry point. Setup runs in ModEvents; this class holds the logger and the network channel.
 */
@Mod("kindred_cycles")
public class KindredCyclesMod {
    public static final Logger LOGGER = LogManager.getLogger(KindredCyclesMod.class);

    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("kindred_cycles", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );
    /**
     * Each registration takes the current value and then increments it, so the first packet type
     * gets 0 and the second gets 1. Both sides must register the same types in the same order, or
     * the indices will not match.
     */
    private static int messageID = 0;

    public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
        PACKET_HANDLER.registerMessage(messageID++, messageType, encoder, decoder, messageConsumer);
    }
}
