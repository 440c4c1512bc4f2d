// Stand-in for Create's ConfigHelper.ConfigPath: "modid:type.path" of a config group.
package com.simibubi.create.foundation.config.ui;

import java.util.Locale;
import net.minecraftforge.fml.config.ModConfig;

public class ConfigHelper {
    public record ConfigPath(String modID, ModConfig.Type type, String path) {
        public static ConfigPath parse(String text) {
            String[] idAndPath = text.split(":", 2);
            String[] typeAndPath = idAndPath[1].split("\\.", 2);
            return new ConfigPath(idAndPath[0], ModConfig.Type.valueOf(typeAndPath[0].toUpperCase(Locale.ROOT)), typeAndPath[1]);
        }
    }
}
