/*
 * Holds the single heal key mapping, which stays null until init creates it during key
 * registration.
 */
package com.garravex.kindredcycles.setup;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;
import org.lwjgl.glfw.GLFW;

public class KeybindRegistry {
    public static final String KEY_CATEGORY_KINDREDCYCLES = "key.category.kindred_cycles";
    public static final String KEY_HEAL_WARD = "key.kindred_cycles.heal_ward";

    public static KeyMapping HEAL_WARD_KEY;

    /**
     * Each call builds a new mapping that defaults to the R key, applies only in game, and uses
     * the two translation keys above.
     */
    public static void init() {
        HEAL_WARD_KEY = new KeyMapping(
            KEY_HEAL_WARD,
            KeyConflictContext.IN_GAME,
            InputConstants.m_84827_(GLFW.GLFW_KEY_R, -1),
            KEY_CATEGORY_KINDREDCYCLES
        );
    }
}
