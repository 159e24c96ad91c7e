// Stand-in for the soul-bond mod's AbilityRole.
package com.garravex.kindredsouls.api;

public enum AbilityRole {
    GUARDIAN, WARD
}
