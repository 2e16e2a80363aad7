// Stand-in for Forge's LivingAttackEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;

public class LivingAttackEvent {
    private final LivingEntity entity;
    private final DamageSource source;
    private boolean canceled;

    /**
     * Takes no damage amount, unlike Forge's constructor.
     */
    public LivingAttackEvent(LivingEntity entity, DamageSource source) { this.entity = entity; this.source = source; }
    public LivingEntity getEntityLiving() { return entity; }
    public DamageSource getSource() { return source; }
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
}
