package xyz.jalvetra.wheremywither;

import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import xyz.jalvetra.wheremywither.config.WheresMyWitherStormConfig;

@Mod("wmws")
public class WheresMyWitherStorm
{
    public static final Logger LOGGER = LogManager.getLogger(WheresMyWitherStorm.class);

    /**
     * Assigned on both paths of the constructor, so the mixins always find a config here once the
     * mod is constructed.
     */
    public static WheresMyWitherStormConfig config;

    public WheresMyWitherStorm()
    {
        // Any failure to read, write or parse the file falls back to the built-in defaults rather
        // than stopping the mod from loading.
        try {
            config = WheresMyWitherStormConfig.loadConfig();
        } catch (Exception e) {
            LOGGER.error("Failed to load/save config. Loading default config");
            config = new WheresMyWitherStormConfig();
        }
    }
}
