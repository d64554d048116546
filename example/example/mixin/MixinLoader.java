/*
 * The host loader's mixin step, for the example and the tests: installed as the system class
 * loader (-Djava.system.class.loader=example.mixin.MixinLoader), it defines the mod's, the
 * example's and the host stand-ins' classes itself and runs Mixin's transformer over each, so
 * the mixins that forbiddenmagic.mixins.json lists reach their targets. Libraries load from the
 * parent as usual.
 */
package example.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.security.cert.Certificate;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinLoader extends ClassLoader {
    public static final String CONFIG = "forbiddenmagic.mixins.json";
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
            "com.llamalad7.", "org.objectweb.", "org.slf4j.", "org.junit.", "org.opentest4j.", "org.apiguardian.",
            "org.apache.maven.", "net.neoforged.bus.", "net.jodah.", "com.google.", "it.unimi.", "example.mixin."};

    static {
        registerAsParallelCapable();
    }

    private volatile IMixinTransformer transformer;
    private boolean starting;

    public MixinLoader(ClassLoader parent) {
        super(parent);
    }

    /** The transformer, once Mixin has started; started on the first class this loader defines. */
    private synchronized IMixinTransformer transformer() {
        if (transformer == null && !starting) {
            starting = true;
            MixinBootstrap.init();
            Mixins.addConfiguration(CONFIG);
            // The side FMLLoader.getDist() reads from -Ddist.
            String dist = System.getProperty("dist", "client");
            MixinEnvironment.getDefaultEnvironment().setSide(dist.equalsIgnoreCase("server") || dist.equalsIgnoreCase("dedicated_server")
                    ? MixinEnvironment.Side.SERVER : MixinEnvironment.Side.CLIENT);
            try {
                Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                gotoPhase.setAccessible(true);
                gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
                gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Mixin did not start", e);
            }
            IMixinTransformer created = FmMixinService.transformerFactory.createTransformer();
            com.llamalad7.mixinextras.MixinExtrasBootstrap.init();
            transformer = created;
        }
        return transformer;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) {
                return super.loadClass(name, resolve);
            }
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                URL url = getParent().getResource(name.replace('.', '/') + ".class");
                if (url == null) {
                    return super.loadClass(name, resolve);
                }
                byte[] bytes = read(url);
                IMixinTransformer mixins = transformer();
                if (mixins != null) {
                    bytes = mixins.transformClassBytes(name, name, bytes);
                }
                int dot = name.lastIndexOf('.');
                if (dot > 0 && getDefinedPackage(name.substring(0, dot)) == null) {
                    definePackage(name.substring(0, dot), null, null, null, null, null, null, null);
                }
                loaded = defineClass(name, bytes, 0, bytes.length, domain(url, name));
            }
            if (resolve) {
                resolveClass(loaded);
            }
            return loaded;
        }
    }

    /** Raw class bytes from the class path, which Mixin's bytecode provider also reads. */
    static byte[] read(URL url) throws ClassNotFoundException {
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(url.toString(), e);
        }
    }

    /** Keeps each class's code source (its jar or classes folder), as the real loader does. */
    private static ProtectionDomain domain(URL url, String name) {
        String text = url.toString();
        String root = text.substring(0, text.length() - (name.length() + ".class".length()));
        if (root.startsWith("jar:") && root.endsWith("!/")) {
            root = root.substring(4, root.length() - 2);
        }
        try {
            return new ProtectionDomain(new CodeSource(new URL(root), (Certificate[]) null), null);
        } catch (IOException e) {
            return null;
        }
    }
}
