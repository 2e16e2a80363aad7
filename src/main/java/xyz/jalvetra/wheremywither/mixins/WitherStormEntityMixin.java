/*
 * Hooks the start of the storm entity's hurt method. While witherBossInvulnerable is on and the
 * entity's phase is below 7, every damage source except DamageSource.field_76380_i is rejected.
 */
package xyz.jalvetra.wheremywither.mixins;

import net.minecraft.util.DamageSource;

import nonamecrackers2.witherstormmod.common.entity.WitherStormEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.jalvetra.wheremywither.WheresMyWitherStorm;

@Mixin(WitherStormEntity.class)
public abstract class WitherStormEntityMixin {

    @Shadow public abstract int getPhase();

    // Ignore all damage except the void source before phase 7
    @Inject(
        method = "hurt",
        at = @At("HEAD"),
        cancellable = true
    )
    private void injectInvulnerability(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if (WheresMyWitherStorm.config.witherBossInvulnerable
                && source != DamageSource.field_76380_i
                && this.getPhase() < 7) {
            // Setting a return value cancels the rest of hurt, so it reports false. For example,
            // phase 4 with any other source takes no damage, while phase 7 runs the original
            // method normally.
            cir.setReturnValue(false);
        }
    }
}
