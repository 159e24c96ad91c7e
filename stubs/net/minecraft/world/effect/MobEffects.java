// Stand-in for Minecraft's MobEffects; effects go by id.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final ResourceLocation f_19605_ = new ResourceLocation("minecraft", "regeneration");
    public static final ResourceLocation f_19613_ = new ResourceLocation("minecraft", "weakness");
}
