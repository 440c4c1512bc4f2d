// Stand-in for Forge's launcher applying mixins: weaves the mod's mixins into the stand-in classes at build time.
package net.minecraftforge.fml.loading;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.Annotations;

public class MixinWeaver {
    static IMixinTransformerFactory factory;
    static final Map<IPropertyKey, Object> properties = new HashMap<>();

    /**
     * Weaves once, before the program runs, rewriting the target class files under the directory
     * in the first argument, where the launcher instead transforms each class as it loads.
     */
    public static void main(String[] args) throws Exception {
        Path dir = Path.of(args[0]);
        MixinBootstrap.init();
        Mixins.addConfiguration("vaultfruitbag.mixins.json");
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Phases are forced from INIT to DEFAULT by reflection, since no launcher moves the
        // environment here.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.INIT);
        gotoPhase.invoke(null, Phase.DEFAULT);
        JsonObject config = JsonParser.parseString(Files.readString(dir.resolve("vaultfruitbag.mixins.json"))).getAsJsonObject();
        Set<String> targets = new LinkedHashSet<>();
        for (String list : List.of("mixins", "client")) {
            for (JsonElement mixin : config.getAsJsonArray(list)) {
                ClassNode node = new Service().getClassNode(config.get("package").getAsString() + "." + mixin.getAsString());
                for (Type target : Annotations.<List<Type>>getValue(Annotations.getInvisible(node, Mixin.class), "value")) targets.add(target.getClassName());
            }
        }
        IMixinTransformer transformer = factory.createTransformer();
        for (String name : targets) {
            Path file = dir.resolve(name.replace('.', '/') + ".class");
            byte[] bytes = Files.readAllBytes(file);
            if (new String(bytes, StandardCharsets.ISO_8859_1).contains("MixinMerged")) continue; // woven by an earlier build
            Files.write(file, transformer.transformClassBytes(name, name, bytes));
        }
    }

    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
        public String getName() { return "MixinWeaver"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return this; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        /**
         * Class bytes and mixin configs come from this class's own loader, and getClassPath gives
         * no entries.
         */
        public InputStream getResourceAsStream(String name) { return MixinWeaver.class.getClassLoader().getResourceAsStream(name); }
        public void offer(IMixinInternal internal) { if (internal instanceof IMixinTransformerFactory f) factory = f; }
        protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
        public URL[] getClassPath() { return new URL[0]; }
        public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
        public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, MixinWeaver.class.getClassLoader()); }
        public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
        public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }
        public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
            ClassNode node = new ClassNode();
            try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) { new ClassReader(in).accept(node, flags); }
            return node;
        }
        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
        public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
        public <T> T getProperty(IPropertyKey key, T fallback) { return (T) properties.getOrDefault(key, fallback); }
        public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(properties.get(key), fallback); }
    }

    record Key(String name) implements IPropertyKey {}
}
