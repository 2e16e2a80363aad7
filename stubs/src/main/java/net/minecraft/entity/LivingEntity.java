// Stand-in for Minecraft's LivingEntity under Forge: hurt posts a LivingAttackEvent first.
package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

public class LivingEntity {
    private float health = 20;

    public float getHealth() { return health; }

    public boolean hurt(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source)))
            return false;
        health -= amount;
        return true;
    }
}
