// Stand-in for Minecraft's Component; a server does not translate.
package net.minecraft.network.chat;

import java.util.Arrays;

public record Component(String text, Object... args) {
    public static Component m_237115_(String key) {
        return new Component(key);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args);
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    /**
     * Gives the raw key, where Minecraft looks up its translation.
     */
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return args.length == 0 ? text : text + Arrays.toString(args);
    }
}
