// Stand-in for Minecraft's TranslatableComponent: text from the loaded mods' lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class TranslatableComponent extends MutableComponent {
    private static Map<String, String> language;
    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    protected String contents() {
        Object[] texts = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : String.valueOf(arg)).toArray();
        return String.format(language().getOrDefault(key, key), texts);
    }

    /**
     * Only en_us is read, once, from every namespace found, and it is never reloaded; the game
     * uses the chosen language and reloads with resource packs.
     */
    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> language() {
        if (language != null) return language;
        language = new HashMap<>();
        ResourceManager resources = Minecraft.m_91087_().m_91098_();
        for (ResourceLocation file : resources.m_6540_("lang", "en_us.json"::equals)) {
            try (Reader reader = new InputStreamReader(resources.open(file), StandardCharsets.UTF_8)) {
                language.putAll(new Gson().fromJson(reader, Map.class));
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
        return language;
    }
}
