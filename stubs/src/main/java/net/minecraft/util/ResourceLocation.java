// Stand-in for Minecraft's ResourceLocation: "namespace:path".
package net.minecraft.util;

public class ResourceLocation {
    private final String location;

    /**
     * Accepts uppercase paths; Minecraft throws on them.
     */
    public ResourceLocation(String location) { this.location = location; }
    public String func_110623_a() { return location.substring(location.indexOf(':') + 1); }
    public String toString() { return location; }
}
