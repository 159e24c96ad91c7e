// Stand-in for Minecraft's ItemStack; items go by id.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public record ItemStack(ResourceLocation item) {
    public ResourceLocation m_41720_() {
        return item;
    }
}
