// Stand-in for Forge's LivingAttackEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;

public class LivingAttackEvent {
    private final LivingEntity entity;
    private boolean canceled;

    public LivingAttackEvent(LivingEntity entity) { this.entity = entity; }
    public LivingEntity getEntityLiving() { return entity; }
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
}
