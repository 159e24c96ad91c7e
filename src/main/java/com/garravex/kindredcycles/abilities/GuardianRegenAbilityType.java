/*
 * Defines the Guardian-role ability that the event handler treats as a regeneration ability,
 * exposed as a single shared INSTANCE keyed by ID. Each getter returns a fixed ID, role,
 * translatable text or icon location, and it shares its description key and icon with the Ward
 * ability.
 */
package com.garravex.kindredcycles.abilities;

import com.garravex.kindredsouls.api.AbilityRole;
import com.garravex.kindredsouls.api.IAbilityType;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Ability type for the Guardian role.
 * Grants the ability to cheat death and fully regenerate.
 */
public class GuardianRegenAbilityType implements IAbilityType {

    public static final ResourceLocation ID = new ResourceLocation("kindred_cycles", "guardian_regeneration");
    public static final GuardianRegenAbilityType INSTANCE = new GuardianRegenAbilityType();

    @Override
    public ResourceLocation getId() {
        return ID;
    }

    @Override
    public AbilityRole getRole() {
        return AbilityRole.GUARDIAN;
    }

    @Override
    public Component getDisplayName() {
        return Component.m_237115_("ability.kindred_cycles.guardian_regeneration.name");
    }

    @Override
    public Component getDescription() {
        // Uses the same generic regeneration description key as the Ward ability, so both show
        // identical description text.
        return Component.m_237115_("ability.kindred_cycles.regeneration.desc");
    }

    @Override
    public Component getLore() {
        return Component.m_237115_("ability.kindred_cycles.guardian_regeneration.lore");
    }

    @Override
    public ResourceLocation getIconTexture() {
        // Builds a new ResourceLocation on every call, pointing to the same icon the Ward ability
        // uses.
        return new ResourceLocation("kindred_cycles", "textures/screens/elixir.png");
    }
}
