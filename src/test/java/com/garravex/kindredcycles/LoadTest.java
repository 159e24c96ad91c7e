/*
 * Checks what loading the mod leaves behind: both ability types registered with their roles, an R
 * key mapping in the mod's category, and lore for both abilities. It also checks that every
 * translation key quoted in the main sources has an entry in the English language file.
 */
package com.garravex.kindredcycles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garravex.kindredcycles.abilities.GuardianRegenAbilityType;
import com.garravex.kindredcycles.abilities.WardRegenAbilityType;
import com.garravex.kindredsouls.api.AbilityRole;
import com.garravex.kindredsouls.api.client.AbilityLoreRegistry;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LoadTest extends Host {
    @Test
    void loadingRegistersAbilitiesKeyAndLore() {
        var registry = API.getAbilityRegistry();
        assertEquals(AbilityRole.GUARDIAN, registry.get(GuardianRegenAbilityType.ID).getRole());
        assertEquals(AbilityRole.WARD, registry.get(WardRegenAbilityType.ID).getRole());

        // Only the first registered mapping is checked, so this test relies on the mod registering
        // its R mapping before any other mapping.
        KeyMapping key = Minecraft.m_91087_().keyMappings.get(0);
        assertEquals(GLFW.GLFW_KEY_R, key.key.value());
        assertEquals("key.category.kindred_cycles", key.category);

        assertEquals("ability.kindred_cycles.guardian_regeneration.lore",
                AbilityLoreRegistry.LORE.get(GuardianRegenAbilityType.ID).get(1).getString());
        assertEquals("ability.kindred_cycles.ward_regeneration.lore",
                AbilityLoreRegistry.LORE.get(WardRegenAbilityType.ID).get(1).getString());
    }

    @Test
    void everyTranslationKeyHasText() throws IOException {
        // Both paths are relative, so the test must run with the project root as its working
        // directory.
        String lang = Files.readString(Path.of("src/main/resources/assets/kindred_cycles/lang/en_us.json"));
        Set<String> keys = new HashSet<>();
        try (Stream<Path> files = Files.walk(Path.of("src/main/java"))) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                // Only quoted strings that start with ability., message. or key. and go on with
                // lowercase letters, dots and underscores are counted. A key built at run time, or
                // one with digits, is missed. Each match keeps its quotes.
                Pattern.compile("\"(ability|message|key)\\.[a-z_.]+\"").matcher(Files.readString(file)).results()
                        .forEach(key -> keys.add(key.group()));
            }
        }
        // The exact count of 18 distinct keys makes this test fail whenever a key is added or
        // removed, even if its text exists.
        assertEquals(18, keys.size());
        // Each key still has its quotes, so this searches for "key": as a JSON property name, with
        // no space before the colon.
        keys.forEach(key -> assertTrue(lang.contains(key + ":"), key));
    }
}
