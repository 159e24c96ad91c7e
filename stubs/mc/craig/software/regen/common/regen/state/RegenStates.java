// Stand-in for the Regeneration mod's RegenStates.
package mc.craig.software.regen.common.regen.state;

public enum RegenStates {
    ALIVE, REGENERATING
}
