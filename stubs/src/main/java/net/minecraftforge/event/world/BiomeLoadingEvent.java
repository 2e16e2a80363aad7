// Stand-in for Forge's BiomeLoadingEvent: the structures a biome gets.
package net.minecraftforge.event.world;

import java.util.ArrayList;
import java.util.List;

public class BiomeLoadingEvent {
    private final List<Object> structures = new ArrayList<>();

    public List<Object> getStructures() { return structures; }
}
