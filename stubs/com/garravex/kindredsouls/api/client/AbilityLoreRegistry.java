// Stand-in for the soul-bond mod's AbilityLoreRegistry.
package com.garravex.kindredsouls.api.client;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class AbilityLoreRegistry {
    public static final Map<ResourceLocation, List<Component>> LORE = new HashMap<>();

    public static void register(ResourceLocation id, Component description, Component lore) {
        LORE.put(id, List.of(description, lore));
    }
}
