// Stand-in for Minecraft's ItemCooldowns.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ItemCooldowns {
    private final Map<ResourceLocation, Integer> ticksLeft = new HashMap<>();

    public boolean m_41519_(ResourceLocation item) {
        return ticksLeft.containsKey(item);
    }

    public void m_41524_(ResourceLocation item, int ticks) {
        ticksLeft.put(item, ticks);
    }

    public void tick() {
        ticksLeft.replaceAll((item, ticks) -> ticks - 1);
        ticksLeft.values().removeIf(ticks -> ticks <= 0);
    }
}
