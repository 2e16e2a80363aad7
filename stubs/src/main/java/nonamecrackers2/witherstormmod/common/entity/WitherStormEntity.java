// Stand-in for the Wither Storm mod's WitherStormEntity.
package nonamecrackers2.witherstormmod.common.entity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;

public class WitherStormEntity extends LivingEntity {
    private final int phase;

    /**
     * The phase is fixed here, unlike in the mod's entity.
     */
    public WitherStormEntity(int phase) { this.phase = phase; }
    public int getPhase() { return phase; }
    public boolean hurt(DamageSource source, float amount) { return super.hurt(source, amount); }
}
