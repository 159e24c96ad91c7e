// Stand-in for Minecraft's SoundEvents; sounds go by id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final ResourceLocation f_144243_ = new ResourceLocation("minecraft", "block.amethyst_block.chime");
}
