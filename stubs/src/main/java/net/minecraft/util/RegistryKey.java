// Stand-in for Minecraft's RegistryKey: one key per registry and location.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.registry.Registry;

/**
 * The shared map's key joins registry name, slash and location.
 */
public class RegistryKey<T> {
    private static final Map<String, RegistryKey> KEYS = new HashMap<>();
    private final String name;

    public RegistryKey(String name) { this.name = name; }

    public static <T> RegistryKey<T> func_240903_a_(RegistryKey<? extends Registry<T>> registry, ResourceLocation location) {
        return KEYS.computeIfAbsent(registry.name + "/" + location, RegistryKey::new);
    }
}
