/*
 * Stops attacks on any entity whose class, or one of its superclasses, has the Wither Storm class
 * name, while that entity's reflected phase is below 7 and the damage source is not
 * DamageSource.field_76380_i. A static block builds a Forge config spec holding one boolean
 * toggle. The constructor loads a separate config object, registers the spec as a common config
 * file and subscribes this instance to the Forge event bus, which then delivers attack events to
 * onLivingAttack.
 */
package xyz.jalvetra.wheremywither;

import java.lang.reflect.Method;

import net.minecraft.util.DamageSource;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import xyz.jalvetra.wheremywither.config.WheresMyWitherStormConfig;

@Mod(WheresMyWitherStorm.MODID)
public class WheresMyWitherStorm
{
    public static final String MODID = "wheresmywitherstorm";
    public static final Logger LOGGER = LogManager.getLogger(WheresMyWitherStorm.class);
    /**
     * Read on every attack event and defaults to true, so protection is on unless the config turns
     * it off.
     */
    private static final ForgeConfigSpec.BooleanValue WITHER_BOSS_INVULNERABLE;
    private static final ForgeConfigSpec CONFIG;

    public static WheresMyWitherStormConfig config;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.push("general");
        WITHER_BOSS_INVULNERABLE = builder
                .comment("If true, the Wither Storm cannot take normal damage before Phase 7.")
                .define("witherBossInvulnerable", true);
        builder.pop();
        CONFIG = builder.build();
    }

    public WheresMyWitherStorm()
    {
        try {
            // If loading throws, a default-constructed config replaces it, so mod construction
            // still finishes.
            config = WheresMyWitherStormConfig.loadConfig();
        } catch (Exception e) {
            LOGGER.error("Failed to load/save config. Loading default config");
            config = new WheresMyWitherStormConfig();
        }
        // Register config file using the mod context.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CONFIG, "wmws.toml");
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onLivingAttack(LivingAttackEvent event) {
        if (!WITHER_BOSS_INVULNERABLE.get()) {
            return;
        }

        Object entity = event.getEntityLiving();
        if (entity == null) {
            return;
        }

        Class<?> type = entity.getClass();
        boolean isWitherStorm = false;
        // Matching by name up the class chain also catches subclasses, and this class needs no
        // compile-time reference to the Wither Storm type.
        while (type != null) {
            if ("nonamecrackers2.witherstormmod.common.entity.WitherStormEntity".equals(type.getName())) {
                isWitherStorm = true;
                break;
            }
            type = type.getSuperclass();
        }

        if (!isWitherStorm) {
            return;
        }

        try {
            // getMethod finds only public methods; if getPhase is missing, throws, or returns
            // something other than an Integer, the attack is not cancelled.
            Method getPhase = entity.getClass().getMethod("getPhase");
            Object phaseValue = getPhase.invoke(entity);
            if (phaseValue instanceof Integer) {
                int phase = (Integer) phaseValue;
                // Phases below 7 block all but void damage: phase 6 is cancelled, phase 7 goes through.
                if (phase < 7 && event.getSource() != DamageSource.field_76380_i) {
                    event.setCanceled(true);
                }
            }
        } catch (ReflectiveOperationException ignored) {
            // Ignore if the phase method is unavailable or invocation fails.
        }
    }
}
