/*
 * Checks damage sharing in a bound pair where both players hold the regeneration abilities. A
 * Ward's damage is split evenly with its Guardian. A Guardian's own damage stays with him. No
 * split happens when the Guardian holds another ability. A hit too large to split is not passed
 * on.
 */
package com.garravex.kindredcycles;

import static com.garravex.kindredcycles.abilities.GuardianRegenAbilityType.ID;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garravex.kindredcycles.abilities.WardRegenAbilityType;

import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class SoulbindTest extends Host {
    @Test
    void aWardsDamageIsSplitWithItsGuardian() {
        ServerPlayer[] pair = pair(ID, WardRegenAbilityType.ID);
        // 7 damage splits into 3.5 each, so both players go from 20 to 16.5. The Guardian's marker
        // tag is gone afterwards.
        pair[1].m_6469_(FALL, 7);
        assertEquals(16.5f, pair[1].health);
        assertEquals(16.5f, pair[0].health);
        assertTrue(pair[0].m_19880_().isEmpty());
    }

    @Test
    void theGuardianTakesHisOwnDamageAlone() {
        ServerPlayer[] pair = pair(ID, WardRegenAbilityType.ID);
        // Only the Guardian takes the 4 damage, going from 20 to 16, while the Ward stays at 20.
        pair[0].m_6469_(FALL, 4);
        assertEquals(16, pair[0].health);
        assertEquals(20, pair[1].health);
    }

    @Test
    void aMixedPairIsNotSplit() {
        ServerPlayer[] pair = pair(OTHER_GUARDIAN_ABILITY, WardRegenAbilityType.ID);
        pair[1].m_6469_(FALL, 7);
        assertEquals(13, pair[1].health);
        assertEquals(20, pair[0].health);
    }

    @Test
    void overflowDamageIsNotSplit() {
        ServerPlayer[] pair = pair(ID, WardRegenAbilityType.ID);
        // A Float.MAX_VALUE hit reaches the Ward alone, and the Guardian keeps all 20 health.
        pair[1].m_6469_(FALL, Float.MAX_VALUE);
        assertEquals(20, pair[0].health);
    }
}
