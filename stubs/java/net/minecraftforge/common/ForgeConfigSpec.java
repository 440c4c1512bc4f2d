// Stand-in for Forge's ForgeConfigSpec: config values kept in memory by their dotted path.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    public final Map<String, ConfigValue<?>> values;

    private ForgeConfigSpec(Map<String, ConfigValue<?>> values) { this.values = values; }

    /** Re-reads the values as a loaded file would: list entries that their validator refuses are dropped. */
    public void afterReload() {
        for (ConfigValue<?> value : values.values()) {
            if (value.elementValidator != null && value.get() instanceof List<?> list) {
                value.value = new ArrayList<>(list.stream().filter(value.elementValidator).toList());
            }
        }
    }

    public static class ConfigValue<T> {
        private final Predicate<Object> elementValidator;
        private Object value;

        ConfigValue(T value, Predicate<Object> elementValidator) {
            this.value = value;
            this.elementValidator = elementValidator;
        }

        @SuppressWarnings("unchecked")
        public T get() { return (T) value; }

        /**
         * This only changes memory; Forge also puts the value into the loaded config.
         */
        public void set(T value) { this.value = value; }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        /**
         * Comments are discarded; Forge writes them into the config file.
         */
        public Builder comment(String comment) { return this; }

        /**
         * No type check is made; Forge resets a loaded value of the wrong type to the default.
         */
        public <T> ConfigValue<T> define(String name, T defaultValue) { return add(name, new ConfigValue<>(defaultValue, null)); }

        public <V extends Enum<V>> ConfigValue<V> defineEnum(String name, V defaultValue) { return define(name, defaultValue); }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(name, new ConfigValue<>(defaultValue, elementValidator));
        }

        private <T> ConfigValue<T> add(String name, ConfigValue<T> value) {
            values.put(String.join(".", path) + "." + name, value);
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }
}
