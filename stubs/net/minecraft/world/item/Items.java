// Stand-in for Minecraft's Items; items go by id.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final ResourceLocation f_41852_ = new ResourceLocation("minecraft", "air");
}
