/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft;

import java.util.function.Function;

public class Optionull {
    public static <T, R> R mapOrDefault(T value, Function<T, R> mapper, R fallback) {
        return value == null ? fallback : mapper.apply(value);
    }
}
