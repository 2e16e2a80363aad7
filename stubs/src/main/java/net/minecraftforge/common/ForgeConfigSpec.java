// Stand-in for Forge's ForgeConfigSpec: boolean values under a dotted path.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    public final List<BooleanValue> values = new ArrayList<>();

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String path = "";

        public Builder push(String name) { path += name + "."; return this; }
        public Builder pop() { path = path.substring(0, path.lastIndexOf('.', path.length() - 2) + 1); return this; }
        /**
         * The comment is dropped here; Forge writes it above the entry in the file.
         */
        public Builder comment(String comment) { return this; }
        public ForgeConfigSpec build() { return spec; }

        public BooleanValue define(String name, boolean defaultValue) {
            BooleanValue value = new BooleanValue();
            value.path = path + name;
            value.defaultValue = defaultValue;
            spec.values.add(value);
            return value;
        }
    }

    public static class BooleanValue {
        public String path;
        public boolean defaultValue, value;

        public Boolean get() { return value; }
    }
}
