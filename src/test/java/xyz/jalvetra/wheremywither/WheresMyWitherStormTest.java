/*
 * Runs the mod end to end: start writes or deletes config/wmws.json and config/wmws.toml, then has
 * Host construct WheresMyWitherStorm, which loads both files. Each test then posts attack events,
 * calls hurt or runs the structure hook, and checks the result against those settings. The config
 * field, the static event bus and the config folder all carry over between starts and between
 * tests.
 */
package xyz.jalvetra.wheremywither;

import static nonamecrackers2.witherstormmod.common.init.WitherStormModStructures.*;
import static org.junit.Assert.*;
import static xyz.jalvetra.wheremywither.WheresMyWitherStorm.config;

import java.nio.file.*;
import java.util.*;

import host.Host;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.*;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import nonamecrackers2.witherstormmod.common.entity.WitherStormEntity;
import org.junit.Test;

public class WheresMyWitherStormTest {
    static final String TOML_OFF = "[general]\nwitherBossInvulnerable = false";
    /**
     * A plain source rather than the void source field_76380_i, so the guards treat it as normal
     * damage.
     */
    static final DamageSource HIT = new DamageSource();

    static void start(String json, String toml) throws Exception {
        write("json", json);
        write("toml", toml);
        // Each call adds one more mod instance to the event bus. All of them read the same static
        // TOML value, so the latest TOML decides for every instance.
        Host.main(new String[] {WheresMyWitherStorm.class.getName()});
    }

    static void write(String name, String text) throws Exception {
        Path path = Files.createDirectories(Paths.get("config")).resolve("wmws." + name);
        // Deleting first makes null mean that no file exists, so the mod falls back to its
        // defaults and writes them out.
        Files.deleteIfExists(path);
        if (text != null)
            Files.write(path, text.getBytes());
    }

    static String read(String name) throws Exception {
        // Runs of whitespace collapse to one space, so "[general]\nwitherBossInvulnerable = true"
        // reads as "[general] witherBossInvulnerable = true".
        return new String(Files.readAllBytes(Paths.get("config/wmws." + name))).replaceAll("\\s+", " ").trim();
    }

    static boolean cancelled(LivingEntity entity) {
        // Returns true when any handler cancelled the event. Health is untouched because hurt is
        // never called.
        return MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(entity, HIT));
    }

    @Test
    public void startAndSettings() throws Exception {
        start(null, null);
        assertEquals("{ \"spawnStructure\": false, \"witherBossInvulnerable\": true }", read("json"));
        assertEquals("[general] witherBossInvulnerable = true", read("toml"));
        assertTrue(!config.spawnStructure && config.witherBossInvulnerable);
        start("{\"spawnStructure\": true, \"witherBossInvulnerable\": false}", null);
        assertTrue(config.spawnStructure && !config.witherBossInvulnerable);
        // Malformed JSON is expected to give the defaults, not the values from the previous start.
        start("{not json", null);
        assertTrue(!config.spawnStructure && config.witherBossInvulnerable);
        // An empty file only has to leave some config in place.
        start("", null);
        assertNotNull(config);
    }

    @Test
    public void damageGuard() throws Exception {
        // With the TOML switch off, every onLivingAttack returns early. These refusals therefore
        // test the guard tied to config.witherBossInvulnerable, which is true by default.
        start(null, TOML_OFF);
        WitherStormEntity storm = new WitherStormEntity(3);
        assertFalse(storm.hurt(HIT, 5));
        // Health is still 20 after the refused hit, so that hit changed nothing. Void damage then
        // goes through: 20 - 5 = 15.
        assertTrue(storm.getHealth() == 20 && storm.hurt(DamageSource.field_76380_i, 5) && storm.getHealth() == 15);
        assertTrue(new WitherStormEntity(7).hurt(HIT, 5));
        config.witherBossInvulnerable = false;
        assertTrue(storm.hurt(HIT, 5));
    }

    @Test
    public void attackGuard() throws Exception {
        start(null, null);
        // The anonymous subclass has its own class name, so only the superclass walk catches it.
        assertTrue(cancelled(new WitherStormEntity(3)) && cancelled(new WitherStormEntity(3) {}));
        assertFalse(cancelled(new WitherStormEntity(7)) || cancelled(new LivingEntity()));
        start(null, TOML_OFF);
        assertFalse(cancelled(new WitherStormEntity(3)));
    }

    @Test
    public void structureSwitch() throws Exception {
        start(null, null);
        BiomeLoadingEvent event = new BiomeLoadingEvent();
        biomeModificationEvent(event);
        // Expected to be empty while config.spawnStructure is false, even though the hook always
        // adds a holder. The same event is reused, so after the switch the list should hold
        // exactly one.
        assertTrue(event.getStructures().isEmpty());
        config.spawnStructure = true;
        biomeModificationEvent(event);
        assertEquals(1, event.getStructures().size());
    }

    @Test
    public void spawnPlatform() throws Exception {
        start(null, null);
        // func_240903_a_ returns the same object for the same registry and location, so the
        // equality check below can pass.
        Object overworld = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("minecraft:overworld"));
        // The holder is built with no dimensions, yet it is expected to report only the overworld,
        // even with namespace a and capital letters. Other paths keep their empty value.
        assertEquals(Optional.of(Collections.singleton(overworld)), new StructureHolder<>(new ResourceLocation("a:Storm_Spawn_Platform"), Optional.empty()).getStructureDimensions());
        assertFalse(new StructureHolder<>(new ResourceLocation("a:other"), Optional.empty()).getStructureDimensions().isPresent());
    }
}
