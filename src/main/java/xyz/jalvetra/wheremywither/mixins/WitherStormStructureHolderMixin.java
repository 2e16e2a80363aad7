/*
 * Overrides the value a structure holder returns from getStructureDimensions after the original
 * method has run. For the holder whose location's func_110623_a() equals storm_spawn_platform,
 * ignoring case, the result becomes a set holding only the overworld key. Every other holder
 * returns its original value unchanged.
 */
package xyz.jalvetra.wheremywither.mixins;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.IFeatureConfig;

import nonamecrackers2.witherstormmod.common.init.WitherStormModStructures;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WitherStormModStructures.StructureHolder.class)
public class WitherStormStructureHolderMixin<T extends IFeatureConfig> {

    /**
     * Shadow of the target holder's own location field, read to pick out the storm spawn platform
     * holder.
     */
    @Shadow @Final private ResourceLocation location;

    // Restricts the storm spawn platform to the overworld
    @Inject(
            method = "getStructureDimensions",
            at = @At("RETURN"),
            cancellable = true
    )
    private void injectStructureModifier(CallbackInfoReturnable<Optional<Set<RegistryKey<World>>>> cir) {
        if (location.func_110623_a().equalsIgnoreCase("storm_spawn_platform")) {
            Set<RegistryKey<World>> spawnLocations = new HashSet<>();
            // A fresh set is built on each call, keyed through Registry.field_239699_ae_ with the
            // minecraft:overworld location.
            spawnLocations.add(RegistryKey.func_240903_a_(Registry.field_239699_ae_,
                    new ResourceLocation("minecraft:overworld")));
            cir.setReturnValue(Optional.of(spawnLocations));
        }
    }
}
