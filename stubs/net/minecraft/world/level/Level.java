// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;

public class Level {
    public final boolean f_46443_;
    public final List<String> sounds = new ArrayList<>();

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    /**
     * Only logs the sound; Minecraft plays it to players near pos.
     */
    public void m_5594_(ServerPlayer player, BlockPos pos, ResourceLocation sound, SoundSource source, float volume, float pitch) {
        String played = sound + " at " + pos;
        sounds.add(played);
        System.out.println("sound " + played);
    }
}
