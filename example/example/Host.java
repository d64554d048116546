/*
 * Does the host's part of starting the mod, and no more: reads the mod's metadata, lists it beside
 * the game, NeoForge and the host mods whose stand-ins ship, starts the host mod tc4modern on its
 * own bus, builds the mod bus and its ModContainer, constructs the @Mod class, registers the mod's
 * @EventBusSubscriber classes on the bus they name (client ones only on the client), posts
 * RegisterEvent for each registry on both buses, runs common (and client) setup with its enqueued
 * work, then RegisterCommandsEvent.
 * Started once per JVM; start() hands back the same host afterwards.
 */
package example;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import dev.dalmetec.tc4modern.TC4Modern;
import dev.dalmetec.ttmodern.EnchanterCosts;
import example.mixin.MixinLoader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.fml.loading.VersionInfo;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Host {
    private static Host started;

    public final IEventBus modBus = BusBuilder.builder().build();
    private final IEventBus hostModBus = BusBuilder.builder().build();
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    public final ModContainer container;
    public final Object mod;

    private Host() throws Exception {
        FMLPaths.loadAbsolutePaths(Path.of("").toAbsolutePath());
        ModMetadata info = ModMetadata.read(Host.class.getClassLoader().getResource("META-INF/neoforge.mods.toml"));
        VersionInfo game = FMLLoader.versionInfo();
        ModList.of(List.of(ModMetadata.standIn("minecraft", "Minecraft", game.mcVersion(), BuiltInRegistries.class),
                ModMetadata.standIn("neoforge", "NeoForge", game.neoForgeVersion(), NeoForge.class),
                ModMetadata.standIn(TC4Modern.MODID, "Thaumcraft 4: Reforged", "1.1.2", TC4Modern.class),
                ModMetadata.standIn("ttmodern", "ttmodern", "1.0.0", EnchanterCosts.class), info));
        // The host mod starts before the addon, which it orders after, and registers on its own mod bus.
        TC4Modern.start(hostModBus);
        container = new ModContainer(info, modBus);
        ModList.get().addContainer(container);
        List<Class<?>> classes = modClasses(info.root());
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        mod = modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        for (Class<?> type : classes) {
            if (!type.isAnnotationPresent(EventBusSubscriber.class)) {
                continue;
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (List.of(subscriber.value()).contains(FMLLoader.getDist())) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
            }
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            hostModBus.post(new RegisterEvent(registry.key(), registry));
            modBus.post(new RegisterEvent(registry.key(), registry));
            long mine = registry.keySet().stream().filter(id -> id.getNamespace().equals(info.getModId())).count();
            if (mine > 0) {
                System.out.println("Registered " + mine + " " + info.getModId() + " entries in " + registry.key().location());
            }
        }
        modBus.post(new FMLCommonSetupEvent(container)).runEnqueuedWork();
        if (FMLLoader.getDist() == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent(container)).runEnqueuedWork();
        }
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    public static synchronized Host start() throws Exception {
        if (started == null) {
            started = new Host();
        }
        return started;
    }

    /** Every class in the mod file (its own and the bundled Port updates), found without running them. */
    private static List<Class<?>> modClasses(Path base) throws IOException, ClassNotFoundException {
        List<Class<?>> found = new ArrayList<>();
        // The mod file (its jar or class folder) is the one holding its metadata; tests' classes stay out.
        // The mixin config's package holds classes the mixin loader applies; they are never loaded.
        String mixins = JsonParser.parseString(Files.readString(base.resolve(MixinLoader.CONFIG)))
                .getAsJsonObject().get("package").getAsString() + ".";
        try (Stream<Path> files = Files.walk(base)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = base.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                if (!name.startsWith(mixins)) {
                    found.add(Class.forName(name, false, Host.class.getClassLoader()));
                }
            }
        }
        return found;
    }

}
