// Stand-in for Forge's mod loader.
package net.minecraftforge.fml;

import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class ModLoader {
    /** The caller names the subscribers that Forge's annotation scan would find. */
    public static void load(Class<?> modClass, Class<?>... subscribers) throws ReflectiveOperationException {
        modClass.getConstructor().newInstance();
        EventBus modBus = new EventBus();
        for (Class<?> subscriber : subscribers) {
            // Skips FORGE-bus subscribers and ignores Dist; Forge registers those on
            // MinecraftForge.EVENT_BUS, filtered by side.
            if (subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD) {
                modBus.register(subscriber);
            }
        }
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
    }
}
