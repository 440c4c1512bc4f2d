// Stand-in for the game's main class: loads the mod, logs one player in (client and integrated server in one JVM)
// and plays that player's actions, one a line, printing what the game shows after each.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import iskallia.vault.block.entity.SpiritExtractorTileEntity;
import iskallia.vault.config.SpiritConfig;
import iskallia.vault.entity.entity.SpiritEntity;
import iskallia.vault.gear.data.AttributeGearData;
import iskallia.vault.init.ModGearAttributes;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.IntStream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    public static ServerPlayer player;
    public static Player client;
    private static boolean started;

    /**
     * Here main loads the mod, then reads one action per line from the file named by the first
     * argument or from standard input, printing each result; the game's Main parses launch options
     * and starts the client instead.
     */
    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = args.length > 0 ? Files.newBufferedReader(Path.of(args[0])) : new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank() && !line.startsWith("#")) System.out.println("> " + line + "\n" + act(line));
        }
    }

    public static synchronized void start() throws Exception {
        if (!started) ModLoader.loadMods();
        started = true;
        login();
    }

    /** A new player joins: the server's copy, the client's copy, and the login event. */
    public static void login() {
        Connection connection = new Connection();
        player = new ServerPlayer(new Level(false), new GameProfile(UUID.nameUUIDFromBytes(new byte[0]), "Player"), new ServerGamePacketListenerImpl(connection));
        connection.player = player;
        client = new Player(new Level(true), player.m_36316_());
        Minecraft.m_91087_().f_91074_ = client;
        Minecraft.m_91087_().connection = connection;
        Minecraft.m_91087_().m_91152_(null);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** Plays one action and a game tick; the server's slots reach the client before and after, as each tick sends them. */
    public static String act(String line) {
        String[] words = line.trim().split("\\s+");
        Inventory inventory = player.m_150109_();
        String shown;
        sync();
        try {
            shown = switch (words[0]) {
                case "give" -> {
                    ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(words[1])), words.length > 2 ? Integer.parseInt(words[2]) : 1);
                    if (stack.m_41619_()) yield "Unknown item " + words[1];
                    inventory.m_36054_(stack);
                    yield "Picked up, " + stack.m_41613_() + " left over";
                }
                case "slot" -> "Holding " + inventory.m_8020_(inventory.f_35977_ = client.m_150109_().f_35977_ = Integer.parseInt(words[1]) % 9);
                case "sneak" -> {
                    player.m_20260_(words[1].equals("on"));
                    client.m_20260_(words[1].equals("on"));
                    yield "Sneaking: " + player.m_6047_();
                }
                case "use" -> use(words.length > 1 && words[1].equals("off") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND);
                case "scroll" -> MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollEvent(Double.parseDouble(words[1])))
                        ? "scroll taken by the mod" : "scroll passed on to the game";
                case "click" -> {
                    AbstractContainerMenu menu = player.f_36096_;
                    menu.m_150399_(Integer.parseInt(words[1]), words.length > 2 && words[2].equals("shift"), player);
                    yield "Slot " + words[1] + ": " + menu.f_38839_.get(Integer.parseInt(words[1])).m_7993_() + ", carried: " + menu.carried;
                }
                case "close" -> {
                    player.m_6915_();
                    yield "Menu closed";
                }
                case "config" -> config(line.substring(line.indexOf("config") + 6).split("=", 2));
                case "soulbound" -> {
                    AttributeGearData.read(player.m_21120_(InteractionHand.MAIN_HAND)).addAttribute(ModGearAttributes.SOULBOUND);
                    yield "Soulbound: " + player.m_21120_(InteractionHand.MAIN_HAND);
                }
                case "die" -> die(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                case "show" -> show(words[1], words.length > 2 ? words[2] : "GUI");
                default -> words[0].startsWith("/") ? command(line.trim().substring(1)) : "Unknown action: " + line;
            };
        } catch (RuntimeException e) {
            shown = "Cannot do \"" + line + "\": " + e;
        }
        // One server tick follows each action here; the game runs its ticks on a timer, whatever
        // the player does.
        player.m_8119_();
        sync();
        return shown;
    }

    private static String use(InteractionHand hand) {
        int food = player.food, seconds = player.vaultSeconds, ticks = 0;
        String result = player.m_21120_(hand).m_41682_(player.f_19853_, player, hand).getResult().toString();
        // All the ticks of a use pass here within one action; the game spreads them over separate
        // game ticks.
        for (; player.m_6117_(); ticks++) player.m_8119_();
        if (ticks > 0) result += ", ate for " + ticks + " ticks: food +" + (player.food - food) + ", vault time +" + (player.vaultSeconds - seconds) + "s";
        return result + (player.f_36096_ != null ? ", opened " + player.f_36096_.getClass().getSimpleName() : "");
    }

    private static String command(String command) {
        // Commands run at permission level 4 here; in the game a player's command source carries
        // that player's own level.
        CommandSourceStack source = new CommandSourceStack(4);
        try {
            ModLoader.COMMANDS.execute(command, source);
        } catch (Exception e) {
            source.m_81352_(new TextComponent(e.getMessage()));
        }
        return String.join("\n", source.messages) + "\nScreen: " + Minecraft.m_91087_().f_91080_;
    }

    /** Changes a value as the config screen or file would, then fires the reload event. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String config(String[] assignment) {
        String path = assignment[0].trim(), text = assignment[1].trim();
        ModConfig config = ModLoadingContext.get().configs.stream().filter(c -> c.spec().values.containsKey(path)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No config value " + path));
        ForgeConfigSpec.ConfigValue<Object> value = (ForgeConfigSpec.ConfigValue<Object>) config.spec().values.get(path);
        Object old = value.get();
        value.set(old instanceof Boolean ? Boolean.valueOf(text) : old instanceof Enum<?> e ? Enum.valueOf((Class) e.getDeclaringClass(), text)
                : List.of(text.split("\\s*,\\s*")));
        config.spec().afterReload();
        FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent());
        return path + " = " + value.get();
    }

    /** Dies in a vault: the items that go into the spirit leave the inventory, and the spirit's revive cost is priced. */
    private static String die(int pricePerStack) {
        List<ItemStack> spirit = new ArrayList<>(), items = player.m_150109_().f_35974_;
        for (int i = 0; i < items.size(); i++) {
            if (SpiritEntity.shouldAddItem(items.get(i))) spirit.add(items.set(i, ItemStack.f_41583_));
        }
        int cost = new SpiritExtractorTileEntity.RecoveryCost().getTotalCost(new SpiritConfig.LevelCost(pricePerStack), spirit);
        return "Spirit holds " + spirit + ", recovery cost " + cost;
    }

    private static String show(String what, String view) {
        ItemStack held = client.m_21120_(InteractionHand.MAIN_HAND);
        switch (what) {
            case "inventory":
                Inventory inventory = player.m_150109_();
                return "Inventory: " + IntStream.range(0, 36).filter(i -> !inventory.m_8020_(i).m_41619_()).mapToObj(i -> i + ": " + inventory.m_8020_(i)).toList();
            case "bag":
                return "Bag tag: " + player.m_21120_(InteractionHand.MAIN_HAND).tag;
            case "held":
                List<Component> tooltip = new ArrayList<>();
                held.m_41720_().m_7373_(held, client.f_19853_, tooltip, null);
                ItemProperties.PropertyFunction opened = ItemProperties.getProperty(held.m_41720_(), new ResourceLocation("opened"));
                ItemRenderer renderer = Minecraft.m_91087_().m_91291_();
                renderer.drawn.clear();
                renderer.m_115143_(held, ItemTransforms.TransformType.valueOf(view), false, new PoseStack(), null, 0, 0, renderer.m_174264_(held, null, null, 0));
                return "Name: " + held.m_41611_().getString() + "\nTooltip:\n  " + String.join("\n  ", tooltip.stream().map(Component::getString).toList())
                        + "\nopened: " + (opened == null ? "none" : opened.call(held, client.f_19853_, client, 0)) + "\nDrawn:\n  " + String.join("\n  ", renderer.drawn);
            case "screen":
                return "Screen: " + Minecraft.m_91087_().f_91080_;
            default:
                return "Cannot show " + what;
        }
    }

    /** The server sends its menu's and inventory's slots to the client, as the game does each tick. */
    private static void sync() {
        // Here the server's stacks are copied straight into the client's menu and inventory rather
        // than sent in packets, and a closed server menu also clears the client's screen.
        AbstractContainerMenu menu = player.f_36096_, clientMenu = client.f_36096_;
        if (menu == null && clientMenu != null) {
            client.f_36096_ = null;
            Minecraft.m_91087_().m_91152_(null);
        }
        for (int i = 0; menu != null && clientMenu != null && i < menu.f_38839_.size(); i++) {
            ItemStack stack = menu.f_38839_.get(i).m_7993_();
            if (!ItemStack.m_41728_(stack, clientMenu.f_38839_.get(i).m_7993_())) clientMenu.f_38839_.get(i).m_5852_(stack.m_41777_());
        }
        Inventory from = player.m_150109_(), to = client.m_150109_();
        for (int i = 0; i < 36; i++) if (!ItemStack.m_41728_(from.m_8020_(i), to.m_8020_(i))) to.m_6836_(i, from.m_8020_(i).m_41777_());
        to.f_35976_.set(0, from.f_35976_.get(0).m_41777_());
    }
}
