// Stand-in for Create's SubMenuConfigScreen: the values of one group of a mod's config.
package com.simibubi.create.foundation.config.ui;

import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class SubMenuConfigScreen extends Screen {
    private final List<String> entries;

    private SubMenuConfigScreen(String title, List<String> entries) {
        super(new TextComponent(title));
        this.entries = entries;
    }

    public static SubMenuConfigScreen find(ConfigHelper.ConfigPath path) {
        ModConfig config = ModLoadingContext.get().configs.stream()
                .filter(c -> c.modId().equals(path.modID()) && c.type() == path.type()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No " + path.type() + " config registered by " + path.modID()));
        String prefix = path.path() + ".";
        List<String> entries = config.spec().values.entrySet().stream().filter(e -> e.getKey().startsWith(prefix))
                .map(e -> e.getKey().substring(prefix.length()) + " = " + e.getValue().get()).toList();
        if (entries.isEmpty()) throw new IllegalArgumentException("No config group " + path.path() + " in " + path.modID());
        return new SubMenuConfigScreen(path.modID() + " " + path.type() + " config: " + path.path(), entries);
    }

    /**
     * Create's screen draws editable widgets and has no such text; this stub lists each key =
     * value.
     */
    @Override
    public String toString() { return super.toString() + "\n  " + String.join("\n  ", entries); }
}
