// Stand-in for the Wither Storm mod's WitherStormModStructures.
package nonamecrackers2.witherstormmod.common.init;

import java.util.Optional;
import java.util.Set;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraftforge.event.world.BiomeLoadingEvent;

/**
 * Each biomeModificationEvent call adds one storm spawn platform holder, dimensions absent, to the
 * event's structures.
 */
public class WitherStormModStructures {
    public static void biomeModificationEvent(BiomeLoadingEvent event) {
        event.getStructures().add(new StructureHolder<>(new ResourceLocation("witherstormmod:storm_spawn_platform"), Optional.empty()));
    }

    public static class StructureHolder<T extends IFeatureConfig> {
        private final ResourceLocation location;
        private final Optional<Set<RegistryKey<World>>> dimensions;

        public StructureHolder(ResourceLocation location, Optional<Set<RegistryKey<World>>> dimensions) { this.location = location; this.dimensions = dimensions; }

        public Optional<Set<RegistryKey<World>>> getStructureDimensions() { return dimensions; }
    }
}
