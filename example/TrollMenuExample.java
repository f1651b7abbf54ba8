// Plays the host's part for Troll Menu: loads the mod, starts a server with the named players, and clicks through the menu.
import com.sellarex.trollmenu.client.TrollMenuScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.fabricmc.loader.ModLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

public final class TrollMenuExample {
    /**
     * Server and client ticks to run after each click so delayed effects show; a button absent
     * here gets zero, which skips both the ticking and the later report.
     */
    private static final Map<String, Integer> TICKS_NEEDED = Map.of("herobrine", 14, "bedrock_box", 200);
    /**
     * Suffixes of the button.trollmenu language keys, clicked in this order; nothing is reset
     * between clicks, so each one sees what the earlier ones left.
     */
    private static final String[] BUTTONS = {"ring_tnt", "launch", "switch", "herobrine", "bedrock_box", "remote_inv", "creeper_hiss"};

    public static void main(String[] args) throws Exception {
        String[] names = args.length > 0 ? args : new String[] {"Steve", "Alex"};
        // Must run first: it fills the language map that the labels below are read from, and it
        // runs the mod's entrypoints.
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        class_3218 world = new class_3218(server, "overworld");
        List<class_3222> players = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // With two names, Steve stands at 0, 64, 0 and Alex at 8.5, 64, 4.5.
            players.add(server.join(names[i], world, 8.5 * i, 64, 4.5 * i));
        }
        class_310 client = class_310.start(server, players.get(0));
        // Names Steve and Alex give min(1, 1) = 1, so Alex is the target; a single name gives
        // index 0, so the client's own player is the target.
        String target = names[Math.min(1, names.length - 1)];

        openMenu(client);
        print("Menu after Y:", client.frame());
        // click presses where this exact text was drawn in a fresh render, so the name must appear
        // in the menu.
        client.click(target, 0);
        print("Menu after clicking " + target + ":", client.frame());

        for (String button : BUTTONS) {
            // A button may close or replace the menu, so the menu is reopened and the target
            // picked again.
            if (!(client.screen instanceof TrollMenuScreen)) {
                openMenu(client);
                client.click(target, 0);
            }
            // Matches how buttons draw their label, translated text in square brackets, so click
            // can find it.
            String label = "[" + class_2561.method_43471("button.trollmenu." + button).getString() + "]";
            List<String> before = state(world, players, client);
            client.click(label, 0);
            List<String> after = state(world, players, client);
            print("Clicked " + label + ":", changes(before, after));
            if (!(client.screen instanceof TrollMenuScreen)) {
                print("  Screen shown:", client.frame());
            }
            int ticks = TICKS_NEEDED.getOrDefault(button, 0);
            for (int i = 0; i < ticks; i++) {
                server.tick();
                client.tick();
            }
            if (ticks > 0) {
                print("  " + ticks + " ticks later:", changes(after, state(world, players, client)));
            }
        }
    }

    private static void openMenu(class_310 client) {
        client.pressKey(GLFW.GLFW_KEY_Y);
        client.tick();
    }

    private static List<String> state(class_3218 world, List<class_3222> players, class_310 client) {
        List<String> lines = new ArrayList<>();
        // TreeMap keeps the counts in a fixed order, so unchanged lines compare equal between
        // snapshots.
        lines.add("entities " + world.entities.stream().collect(Collectors.groupingBy(e -> e.kind, TreeMap::new, Collectors.counting())));
        lines.add("blocks " + world.blocks.values().stream().filter(b -> !b.block().equals("air")).collect(Collectors.groupingBy(b -> b.block(), TreeMap::new, Collectors.counting())));
        for (class_3222 p : players) {
            lines.add(p + ", velocity " + p.velocity + ", inventory " + inventory(p));
            lines.add(p.profile.name() + " chat " + p.messages);
            // Payloads queued on the connection, which ServerPlayNetworking.send does only when
            // this client does not play that player.
            lines.add(p.profile.name() + " was sent " + p.field_13987.sent);
        }
        lines.add("screen " + (client.screen == null ? "none" : client.screen.getClass().getSimpleName()));
        return lines;
    }

    private static String inventory(class_3222 p) {
        List<String> stacks = new ArrayList<>();
        for (int i = 0; i < p.method_31548().method_5439(); i++) {
            if (!p.method_31548().method_5438(i).method_7960()) {
                stacks.add(i + ": " + p.method_31548().method_5438(i));
            }
        }
        return stacks.toString();
    }

    private static List<String> changes(List<String> before, List<String> after) {
        // Keeps the lines of after that match no line of before; before [a, b] and after [a, c]
        // give [c].
        List<String> changed = new ArrayList<>(after);
        changed.removeAll(before);
        return changed;
    }

    private static void print(String heading, List<String> lines) {
        System.out.println(heading);
        lines.forEach(line -> System.out.println("  " + line));
    }
}
