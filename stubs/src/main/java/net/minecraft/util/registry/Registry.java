// Stand-in for Minecraft's Registry: the dimension registry's key.
package net.minecraft.util.registry;

import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;

public class Registry<T> {
    public static final RegistryKey<Registry<World>> field_239699_ae_ = new RegistryKey<>("minecraft:dimension");
}
