// Stand-in host, Forge side (1.14 or 1.16): FML's part and the console verbs.
package host;

import com.mojang.brigadier.CommandDispatcher;

import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.command.CommandSource;
import net.minecraft.fluid.FlowingFluid;
import net.minecraft.fluid.IFluidState;
import net.minecraft.fluid.LavaFluid;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.NetherDimension;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class Forge extends Console<CommandSource> {
    private final boolean modern;
    private final World overworld = new World(new Dimension(net.minecraft.world.dimension.DimensionType.field_223227_a_));
    private final World nether = new World(new NetherDimension());

    private Forge(CommandDispatcher<CommandSource> dispatcher, boolean modern) {
        // This source has only an output and permission level 4, whereas the game's CommandSource
        // also carries a position, world, name, server and entity.
        super(dispatcher, new CommandSource(text -> System.out.println(text.getString()), 4));
        this.modern = modern;
    }

    public static void main(String[] args) throws Exception {
        // The @Mod classes beside each mods.toml, found with ASM as FML does, so none loads early.
        List<FMLJavaModLoadingContext> mods = new ArrayList<>();
        for (URL url : Collections.list(Forge.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            String toml = new String(url.openStream().readAllBytes());
            if (url.getProtocol().equals("jar")) {
                FileSystems.newFileSystem(url.toURI(), Map.of());
            }
            try (var files = Files.walk(Paths.get(url.toURI()).getParent().getParent())) {
                for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    for (AnnotationNode mod : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                        if (mod.desc.equals("Lnet/minecraftforge/fml/common/Mod;") && toml.matches("(?s).*modId\\s*=\\s*\"" + mod.values.get(1) + "\".*")) {
                            mods.add(FMLJavaModLoadingContext.begin());
                            Class.forName(node.name.replace('/', '.'), true, Forge.class.getClassLoader()).getDeclaredConstructor().newInstance();
                        }
                    }
                }
            }
        }
        // Each setup event is built with no mod container, unlike FML's, and all go out here one
        // after another on this thread.
        mods.forEach(mod -> mod.getModEventBus().post(new FMLCommonSetupEvent()));
        var dispatcher = new CommandDispatcher<CommandSource>();
        // The dispatcher is handed over directly, whereas FML's server-starting event is built
        // from the server and reads the dispatcher from its command manager.
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(dispatcher));
        Forge game = new Forge(dispatcher, args[1].equals("1.16"));
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(game.overworld));
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(game.nether));
        game.run();
    }

    // Whether a block between two sources of the fluid becomes one.
    public static boolean becomesSource(FlowingFluid fluid, World world) {
        world.setFluidState(new BlockPos(1, 0, 0), new IFluidState(fluid, true));
        world.setFluidState(new BlockPos(-1, 0, 0), new IFluidState(fluid, true));
        return fluid.func_205576_a(world, new BlockPos(0, 0, 0), new BlockState()).source();
    }

    @Override
    void lava(boolean inNether) {
        System.out.println("lava: " + (becomesSource(new LavaFluid(), inNether ? nether : overworld) ? "source" : "flowing"));
    }

    @Override
    boolean evaporates(boolean inNether) {
        if (modern) {
            return DynamicRegistries.func_239770_b_().func_230520_a_().func_230516_a_(inNether ? DimensionType.field_236000_d_ : DimensionType.field_235999_c_).func_236040_e_();
        }
        return (inNether ? nether : overworld).field_73011_w.field_76575_d;
    }
}
