/*
 * Gives every test class one shared server, the soul-bond API and the mod, loaded once in a static
 * block. It also gives helpers to bind a pair, run server ticks and read a player's regeneration
 * data. The static block registers a second Guardian ability with the id test:other, so a Guardian
 * can hold an ability other than the mod's own. All of this state is static, so players made by
 * earlier tests stay on the server's player list and are ticked too.
 */
package com.garravex.kindredcycles;

import com.garravex.kindredcycles.abilities.GuardianRegenAbilityType;
import com.garravex.kindredcycles.events.ModEvents;
import com.garravex.kindredsouls.api.IKindredSoulsAPI;

import mc.craig.software.regen.common.regen.RegenerationData;

import net.garravex.kindredcycles.KindredCyclesMod;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.fml.ModLoader;

/** Tests share the mod, loaded once through the stand-in loader, and one stand-in server. */
abstract class Host {
    static final MinecraftServer SERVER = new MinecraftServer();
    static final IKindredSoulsAPI API = IKindredSoulsAPI.getInstance();
    static final ResourceLocation OTHER_GUARDIAN_ABILITY = new ResourceLocation("test", "other");
    static final DamageSource FALL = new DamageSource("fall");

    static {
        // A static initializer cannot throw a checked exception, so a load failure is wrapped. The
        // class then fails to initialise, and every test that uses it errors.
        try {
            ModLoader.load(KindredCyclesMod.class, ModEvents.class, ModEvents.ClientModEvents.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The anonymous subclass keeps the parent's role and reports a different id, so
        // chooseAbility accepts it for a Guardian.
        API.getAbilityRegistry().register(new GuardianRegenAbilityType() {
            @Override
            public ResourceLocation getId() {
                return OTHER_GUARDIAN_ABILITY;
            }
        });
    }

    /** A bound Guardian and Ward with the abilities given (null: none). */
    static ServerPlayer[] pair(ResourceLocation guardianAbility, ResourceLocation wardAbility) {
        ServerPlayer guardian = new ServerPlayer(SERVER, "Guardian");
        ServerPlayer ward = new ServerPlayer(SERVER, "Ward");
        // Binding must come first. chooseAbility accepts an ability only when its role matches the
        // role set by bind, and it silently returns false otherwise. A null id also finds no type,
        // so the player is left with no ability.
        API.bind(guardian, ward);
        API.chooseAbility(guardian, guardianAbility);
        API.chooseAbility(ward, wardAbility);
        return new ServerPlayer[] {guardian, ward};
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            SERVER.tick();
        }
    }

    static RegenerationData regen(ServerPlayer player) {
        // Throws NoSuchElementException when the entity has no regeneration data.
        return RegenerationData.get(player).orElseThrow();
    }
}
