/*
 * Checks the R-key heal that a Guardian sends to his bound Ward. A successful press costs the
 * Guardian food and gives him Weakness. It heals the Ward and gives it Regeneration, messages both
 * players and plays a chime at each position. A second press is refused until a cooldown passes. A
 * failed check sends its own message, and nothing happens while a screen is open.
 */
package com.garravex.kindredcycles;

import static com.garravex.kindredcycles.abilities.GuardianRegenAbilityType.ID;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.garravex.kindredcycles.abilities.WardRegenAbilityType;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class HealWardTest extends Host {
    /**
     * Builds a Guardian and Ward with the two regeneration abilities. The Ward is placed 10 blocks
     * away along x with 10 of its 20 health. The Guardian becomes the local client player, so
     * pressR acts for him.
     */
    static ServerPlayer[] pairTenBlocksApart() {
        ServerPlayer[] pair = pair(ID, WardRegenAbilityType.ID);
        pair[1].x = 10;
        pair[1].health = 10;
        Minecraft.m_91087_().player = pair[0];
        return pair;
    }

    /**
     * Clicks every mapping bound to R and then posts a key input event, so the mod's key handler
     * sees the click.
     */
    static void pressR() {
        Minecraft.m_91087_().pressKey(GLFW.GLFW_KEY_R);
    }

    @Test
    void rHealsTheWardThenCoolsDown() {
        ServerPlayer[] pair = pairTenBlocksApart();
        // All tests share one level, so sounds left from earlier tests are cleared before the list
        // is compared.
        SERVER.level.sounds.clear();
        ResourceLocation stick = new ResourceLocation("minecraft", "stick");
        // A stick is held so that the cooldown check further down can show the heal's cooldown is
        // not an item cooldown on the stick.
        pair[0].mainHand = new ItemStack(stick);
        pressR();
        // The Ward goes from 10 to 18 health and the Guardian's food ends at 14. The second heal
        // below takes it to 8, so each heal costs 6 food.
        assertEquals(14, pair[0].m_36324_().m_38702_());
        assertEquals(new MobEffectInstance(MobEffects.f_19613_, 100, 0), pair[0].effects.get(MobEffects.f_19613_));
        assertEquals(18, pair[1].health);
        assertEquals(new MobEffectInstance(MobEffects.f_19605_, 100, 1), pair[1].effects.get(MobEffects.f_19605_));
        assertEquals("[message.kindred_cycles.heal_success_guardian[Ward]]", pair[0].messages.toString());
        assertEquals("[message.kindred_cycles.heal_success_ward[Guardian]]", pair[1].messages.toString());
        assertEquals("[minecraft:block.amethyst_block.chime at BlockPos[x=0, y=0, z=0], "
                + "minecraft:block.amethyst_block.chime at BlockPos[x=10, y=0, z=0]]", SERVER.level.sounds.toString());

        // With a different item in hand, a refusal here comes from the heal's own cooldown and not
        // from an item cooldown.
        pair[0].mainHand = new ItemStack(new ResourceLocation("minecraft", "apple"));
        pressR();
        assertEquals("message.kindred_cycles.heal_cooldown", pair[0].messages.get(1).getString());
        // The stick carries no item cooldown, and food is unchanged, so the refused press cost
        // nothing.
        assertFalse(pair[0].m_36335_().m_41519_(stick));
        assertEquals(14, pair[0].m_36324_().m_38702_());
        // 300 ticks are enough for the cooldown to run out. The next press heals again, and food
        // drops from 14 to 8.
        tick(300);
        pressR();
        assertEquals(8, pair[0].m_36324_().m_38702_());
    }

    @Test
    void eachFailedCheckHasItsMessage() {
        ServerPlayer[] pair = pairTenBlocksApart();
        // Each press fails one more check than the one before it. First food is at 5. Then the
        // Ward is 40 blocks away. Then the Ward is offline. Last, the presser is the Ward, who
        // lacks the Guardian ability. The message order shows each check reports on its own.
        pair[0].m_36324_().m_38705_(5);
        pressR();
        pair[0].m_36324_().m_38705_(20);
        pair[1].x = 40;
        pressR();
        SERVER.m_6846_().remove(pair[1]);
        pressR();
        Minecraft.m_91087_().player = pair[1];
        pressR();
        assertEquals("[message.kindred_cycles.heal_fail_hunger, message.kindred_cycles.heal_fail_distance, "
                + "message.kindred_cycles.heal_fail_offline]", pair[0].messages.toString());
        assertEquals("[message.kindred_cycles.heal_fail_ability]", pair[1].messages.toString());
    }

    @Test
    void nothingIsSentWhileAScreenIsOpen() {
        ServerPlayer[] pair = pairTenBlocksApart();
        // A screen is set only for this press and cleared right after it, because the client
        // instance is shared by every test.
        Minecraft.m_91087_().f_91080_ = "screen";
        pressR();
        Minecraft.m_91087_().f_91080_ = null;
        assertEquals(0, pair[0].messages.size());
        assertEquals(10, pair[1].health);
    }
}
