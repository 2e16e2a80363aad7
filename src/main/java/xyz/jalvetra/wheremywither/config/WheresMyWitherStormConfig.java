/*
 * Reads the mod's two settings from config/wmws.json with Gson, parsing them into a new instance.
 * If the file is missing, it first writes a pretty-printed file of default values. loadConfig is
 * the public entry point and calls saveConfig only for a missing file.
 */
package xyz.jalvetra.wheremywither.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public class WheresMyWitherStormConfig {

    /**
     * Gson starts from the no-argument constructor, so these defaults also apply to any key absent
     * from the JSON.
     */
    public boolean spawnStructure = false;
    public boolean witherBossInvulnerable = true;


    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().serializeNulls().create();

    public static WheresMyWitherStormConfig loadConfig() throws IOException{
        // Path is relative to the game's working directory
        File config = new File("config/wmws.json");

        // Write the defaults first if no config exists yet
        if (!config.exists())
            saveConfig(config);

        try (Reader reader = new FileReader(config)) {

            WheresMyWitherStormConfig loaded = GSON.fromJson(reader, WheresMyWitherStormConfig.class);

            // An empty file makes Gson return null, so a fresh default instance is returned
            // instead.
            return loaded != null ? loaded : new WheresMyWitherStormConfig();
        }
    }

    private static void saveConfig(File config) throws IOException {
        WheresMyWitherStormConfig modConfig = new WheresMyWitherStormConfig();
        modConfig.spawnStructure = false;
        modConfig.witherBossInvulnerable = true;

        // FileWriter does not create the parent config directory, so if that directory is absent
        // the IOException propagates to loadConfig's caller.
        Writer writer = new FileWriter(config);
        GSON.toJson(modConfig, writer);
        writer.flush();
        writer.close();
    }
}
