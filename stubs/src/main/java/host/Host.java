// Stand-in for the host (Forge): an agent and Mixin service that applies the mixins; main starts the mod.
package host;

import java.io.*;
import java.lang.instrument.Instrumentation;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

/**
 * Boots Mixin as a Java agent: premain loads the configuration given as agent argument and passes
 * each newly loaded, not redefined, class through the Mixin transformer. Class bytes come from the
 * system class loader, properties from a static map; main creates a config folder, then constructs
 * the class named in args[0].
 */
public class Host extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    static class Key implements IPropertyKey { volatile Object value; }

    public static void premain(String mixinConfig, Instrumentation instrumentation) {
        MixinBootstrap.init();
        Mixins.addConfiguration(mixinConfig);
        IMixinTransformer transformer = ((Host) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        instrumentation.addTransformer((loader, name, redefined, domain, bytes) ->
                redefined != null ? null : transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes));
    }

    public static void main(String[] args) throws Exception {
        new File("config").mkdirs();
        Class.forName(args[0]).getConstructor().newInstance();
    }

    public String getName() { return "Host"; }
    public boolean isValid() { return true; }
    public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return Collections.emptyList(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }

    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }

    public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }

    public IPropertyKey resolveKey(String name) { return KEYS.computeIfAbsent(name, n -> new Key()); }
    public void setProperty(IPropertyKey key, Object value) { ((Key) key).value = value; }
    @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key) { return (T) ((Key) key).value; }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { T value = getProperty(key); return value != null ? value : defaultValue; }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(getProperty(key), defaultValue); }
}
