/*
 * Checks how the two regeneration abilities work with regeneration data. Choosing the ability
 * grants twelve regenerations, once per choice. A Guardian's death turns into a regeneration with
 * a strong healing effect. A Ward's regeneration pulls its Guardian in. A regenerating Ward saves
 * a Guardian who has no regenerations left. The server tick ends a regeneration after exactly
 * REGENERATION_TICKS.
 */
package com.garravex.kindredcycles;

import static com.garravex.kindredcycles.abilities.GuardianRegenAbilityType.ID;
import static mc.craig.software.regen.common.regen.state.RegenStates.ALIVE;
import static mc.craig.software.regen.common.regen.state.RegenStates.REGENERATING;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garravex.kindredcycles.abilities.WardRegenAbilityType;

import mc.craig.software.regen.common.regen.RegenerationData;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import org.junit.jupiter.api.Test;

class RegenTest extends Host {
    @Test
    void choosingARegenAbilityGrantsTwelveRegenerationsOnce() {
        ServerPlayer[] pair = pair(ID, WardRegenAbilityType.ID);
        // The Ward's count is set so that the later check shows only the Guardian receives the
        // grant.
        regen(pair[1]).setRegens(3);
        // Twenty ticks give the grant time to happen. The exact tick on which it happens is not
        // pinned.
        tick(20);
        assertEquals(12, regen(pair[0]).regens());
        assertEquals("[message.kindred_cycles.regens_granted]", pair[0].messages.toString());
        assertEquals(3, regen(pair[1]).regens());

        // Draining to 0 and ticking again must not refill the count, so the grant happens once and
        // is not a top-up. Switching to another ability and then back grants 12 again.
        regen(pair[0]).setRegens(0);
        tick(20);
        assertEquals(0, regen(pair[0]).regens());
        API.chooseAbility(pair[0], OTHER_GUARDIAN_ABILITY);
        tick(20);
        API.chooseAbility(pair[0], ID);
        tick(20);
        assertEquals(12, regen(pair[0]).regens());
    }

    @Test
    void aGuardianCheatsDeathWithRegenerationX() {
        ServerPlayer guardian = pair(ID, WardRegenAbilityType.ID)[0];
        regen(guardian).setRegens(2);
        // A hit of 100 would kill. With 2 regenerations, the Guardian instead ends at a full 20
        // health, regenerating, with 1 regeneration left and Regeneration X (amplifier 9) for 7200
        // ticks.
        guardian.m_6469_(FALL, 100);
        assertEquals(20, guardian.health);
        assertEquals(REGENERATING, regen(guardian).regenState());
        assertEquals(1, regen(guardian).regens());
        assertEquals(new MobEffectInstance(MobEffects.f_19605_, 7200, 9), guardian.effects.get(MobEffects.f_19605_));
        assertEquals("[message.kindred_cycles.post_regen_buff]", guardian.messages.toString());
    }

    @Test
    void aWardsRegenerationPullsItsGuardianIn() {
        ServerPlayer[] pair = pair(ID, WardRegenAbilityType.ID);
        regen(pair[0]).setRegens(1);
        regen(pair[1]).setRegens(1);
        pair[1].health = 1;
        // At 1 health, a fall of 4 kills the Ward. The Ward should start regenerating, and through
        // the link so should the Guardian, who took no damage.
        pair[1].m_6469_(FALL, 4);
        assertEquals(REGENERATING, regen(pair[1]).regenState());
        assertEquals(REGENERATING, regen(pair[0]).regenState());
        assertEquals("[message.kindred_cycles.linked_regeneration]", pair[0].messages.toString());
    }

    @Test
    void withNoRegenerationLeftAGuardianDiesUnlessHisWardRegenerates() {
        ServerPlayer[] pair = pair(ID, WardRegenAbilityType.ID);
        // No ticks have run, so nothing was granted and the Guardian has 0 regenerations, so he
        // dies.
        pair[0].m_6469_(FALL, 100);
        assertTrue(pair[0].m_21224_());

        pair = pair(ID, WardRegenAbilityType.ID);
        regen(pair[1]).setRegens(1);
        // While the Ward is regenerating, a lethal hit leaves the Guardian at 10 health with
        // Regeneration II for 100 ticks.
        regen(pair[1]).forceRegeneration();
        pair[0].m_6469_(FALL, 100);
        assertEquals(10, pair[0].health);
        assertEquals(new MobEffectInstance(MobEffects.f_19605_, 100, 1), pair[0].effects.get(MobEffects.f_19605_));
        assertEquals("[message.kindred_cycles.ward_is_regenerating]", pair[0].messages.toString());
    }

    @Test
    void theServerTickEndsARegeneration() {
        // Players with no ability are used, so no grant or linked regeneration interferes with the
        // countdown.
        ServerPlayer player = pair(null, null)[0];
        regen(player).setRegens(1);
        regen(player).forceRegeneration();
        // One tick short of REGENERATION_TICKS, the player is still regenerating. The final tick
        // returns them to ALIVE.
        tick(RegenerationData.REGENERATION_TICKS - 1);
        assertEquals(REGENERATING, regen(player).regenState());
        tick(1);
        assertEquals(ALIVE, regen(player).regenState());
    }
}
