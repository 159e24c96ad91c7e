/*
 * Defines the Ward-role ability that pairs with the Guardian ability, exposed as a single shared
 * INSTANCE keyed by ID. Its getters return fixed values that differ from the Guardian type only in
 * ID, role and the name and lore keys.
 */
package com.garravex.kindredcycles.abilities;

import com.garravex.kindredsouls.api.AbilityRole;
import com.garravex.kindredsouls.api.IAbilityType;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Ability type for the Ward role.
 * Grants the ability to cheat death.
 */
public class WardRegenAbilityType implements IAbilityType {

    /**
     * Compared against the player's current ability id in each event handler to detect a Ward with
     * regeneration.
     */
    public static final ResourceLocation ID = new ResourceLocation("kindred_cycles", "ward_regeneration");
    public static final WardRegenAbilityType INSTANCE = new WardRegenAbilityType();

    @Override
    public ResourceLocation getId() {
        return ID;
    }

    @Override
    public AbilityRole getRole() {
        return AbilityRole.WARD;
    }

    @Override
    public Component getDisplayName() {
        return Component.m_237115_("ability.kindred_cycles.ward_regeneration.name");
    }

    @Override
    public Component getDescription() {
        // Shares the regeneration description key with the Guardian ability.
        return Component.m_237115_("ability.kindred_cycles.regeneration.desc");
    }

    @Override
    public Component getLore() {
        return Component.m_237115_("ability.kindred_cycles.ward_regeneration.lore");
    }

    @Override
    public ResourceLocation getIconTexture() {
        return new ResourceLocation("kindred_cycles", "textures/screens/elixir.png");
    }
}
