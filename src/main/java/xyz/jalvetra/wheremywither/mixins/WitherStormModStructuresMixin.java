/*
 * Cancels the structure mod's biomeModificationEvent handler at its start whenever spawnStructure
 * is false, so the original body never runs for that biome.
 */
package xyz.jalvetra.wheremywither.mixins;

import net.minecraftforge.event.world.BiomeLoadingEvent;

import nonamecrackers2.witherstormmod.common.init.WitherStormModStructures;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.jalvetra.wheremywither.WheresMyWitherStorm;

@Mixin(WitherStormModStructures.class)
public class WitherStormModStructuresMixin {
    // Skips the structure biome registration unless enabled in the config
    @Inject(
        method = "biomeModificationEvent",
        at = @At("HEAD"),
        cancellable = true
    )
    private static void modifyBiomeEvent(BiomeLoadingEvent event, CallbackInfo ci) {
        // The config is read on each biome event, so WheresMyWitherStorm.config must already be
        // assigned before biome loading begins.
        if (!WheresMyWitherStorm.config.spawnStructure) {
            ci.cancel();
        }
    }
}
