// Stand-in for Forge's ModLoadingContext: registerConfig loads config/<fileName> as TOML.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.File;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    public static ModLoadingContext get() { return new ModLoadingContext(); }

    /**
     * Reads and saves the file at once; Forge only records it here and loads it later.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        try (FileConfig file = FileConfig.of(new File("config", fileName), TomlFormat.instance())) {
            file.load();
            for (ForgeConfigSpec.BooleanValue value : spec.values) {
                file.add(value.path, value.defaultValue);
                value.value = file.get(value.path);
            }
            file.save();
        }
    }
}
