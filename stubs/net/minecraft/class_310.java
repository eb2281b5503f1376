package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Instant;
import java.util.Scanner;
import javax.imageio.ImageIO;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;

/**
 * Stand-in for the game's MinecraftClient. Its main loads the mod as Fabric Loader does, then runs
 * one command a line from standard input.
 */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    private final class_634 networkHandler = new class_634();
    private BufferedImage frame;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        // Stores null as given; the game's client opens its title screen instead when no world is
        // loaded.
        field_1755 = screen;
        if (screen != null) {
            // Always 960 by 540 here, where the game uses the window's scaled size.
            screen.method_25423(this, 960, 540);
        }
    }

    public class_634 method_1562() {
        // Never null in this stub, so ChatReplyMod's out-of-world check never returns early; the
        // game's client gives null when not connected.
        return networkHandler;
    }

    public static void main(String[] args) throws Exception {
        start();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            try {
                run(in.nextLine().trim());
            } catch (Exception e) {
                System.out.println("? " + e);
            }
        }
    }

    /** Starts the "client" entrypoint that fabric.mod.json names. */
    public static void start() throws Exception {
        String json = new String(class_310.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        String entrypoint = json.replaceAll("(?s).*\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\".*", "$1");
        ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitializeClient();
        INSTANCE.tick();
    }

    /** Runs one command, then ticks, which draws a frame. */
    public static void run(String command) throws Exception {
        String[] words = command.split(" ");
        String rest = command.substring(Math.min(command.length(), words[0].length() + 1));
        class_437 screen = INSTANCE.field_1755;
        switch (words[0]) {
            case "chat" -> ClientReceiveMessageEvents.CHAT.listeners.forEach(listener -> listener.onReceiveChatMessage(
                    class_2561.method_43470(rest), null, null, null, Instant.now()));
            case "key" -> {
                int code = rest.length() == 1 ? Character.toUpperCase(rest.charAt(0)) : Integer.parseInt(rest);
                if (screen != null) {
                    screen.method_25404(code, 0, 0);
                } else {
                    class_304.method_1420(code);
                }
            }
            case "type" -> rest.chars().forEach(chr -> screen.method_25400((char) chr, 0));
            case "click", "drag" -> {
                double x = Double.parseDouble(words[1]), y = Double.parseDouble(words[2]);
                double toX = Double.parseDouble(words[words.length - 2]), toY = Double.parseDouble(words[words.length - 1]);
                screen.method_25402(x, y, 0);
                screen.method_25403(toX, toY, 0, toX - x, toY - y);
                screen.method_25406(toX, toY, 0);
            }
            case "wait" -> {
                for (long left = Long.parseLong(rest); left > 0; left -= 50) {
                    Thread.sleep(Math.min(50, left));
                    INSTANCE.tick();
                }
            }
            case "shot" -> ImageIO.write(INSTANCE.frame, "png", new File(rest));
            default -> System.out.println("? " + command);
        }
        INSTANCE.tick();
    }

    private void tick() {
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
        frame = new BufferedImage(960, 540, BufferedImage.TYPE_INT_RGB);
        if (field_1755 != null) {
            field_1755.method_25394(new class_332(frame), 0, 0, 0);
        }
    }
}
