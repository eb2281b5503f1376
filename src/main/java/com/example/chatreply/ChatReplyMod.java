/*
 * Loads the settings from a properties file when the client starts, registers two keys and listens
 * to incoming chat; a chat line that contains the target text queues a reply that falls due
 * responseDelayMs later. At the end of every client tick the queued key presses are handled first
 * (toggle flips replying and saves, config opens ChatReplyConfig over the current screen), then
 * the due replies and the repeated message go out, but only while the client has a network
 * handler. The settings live in public static fields that the screens and tests write directly
 * before calling saveConfig, and a change to delayMessage or delayInterval takes effect only once
 * applyDelayMessage runs.
 */
package com.example.chatreply;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.class_304;
import net.minecraft.class_310;

/** Client entrypoint: the settings, the keys, the chat auto-reply and the repeated message. */
public class ChatReplyMod implements ClientModInitializer {
    /**
     * A relative path, so it resolves against the process's working directory and the file sits in
     * a config folder under wherever the client is run.
     */
    private static final Path CONFIG_FILE = Path.of("config", "chatreply.properties");
    // A whole number followed by s, m or h: "30s", "5m", "1h"
    private static final Pattern INTERVAL = Pattern.compile("(\\d{1,9})([smh])");

    /**
     * A blank targetMessage or responseMessage stops new replies from being queued, and a blank
     * delayMessage makes applyDelayMessage stop the repeat.
     */
    public static boolean respondEnabled = true;
    public static String targetMessage = "";
    public static String responseMessage = "";
    /**
     * Milliseconds between receiving a matching line and sending the reply; 0 sends it on the next
     * tick spent in a world.
     */
    public static long responseDelayMs = 0;
    public static String delayMessage = "";
    /**
     * Text such as "5m", read only by applyDelayMessage, which turns it into delayIntervalMs.
     */
    public static String delayInterval = "";

    private static class_304 toggleKey, configKey;
    /**
     * Epoch milliseconds at which each queued reply falls due, one entry per matching chat line,
     * so equal times are kept as separate entries.
     */
    private static final List<Long> replyDueTimes = new ArrayList<>();
    private static long delayIntervalMs, nextDelayMessageAt; // interval 0 while no message repeats

    @Override
    public void onInitializeClient() {
        loadConfig();
        // The char 'R' is passed as the int key code 82.
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304("key.chatreply.toggle", 'R', "category.chatreply"));
        configKey = KeyBindingHelper.registerKeyBinding(new class_304("key.chatreply.config", 'K', "category.chatreply"));

        // The listener only queues a due time; sending waits for the tick, and the match is a
        // case-sensitive substring test, so target "ping" matches "<Steve> ping me".
        ClientReceiveMessageEvents.CHAT.register((message, signedMessage, sender, params, receptionTimestamp) -> {
            // The settings are checked on arrival, so turning replying off later does not cancel
            // replies already queued.
            if (respondEnabled && !targetMessage.isEmpty() && !responseMessage.isEmpty()
                    && message.getString().contains(targetMessage)) {
                replyDueTimes.add(System.currentTimeMillis() + responseDelayMs);
            }
        });
        ClientTickEvents.END_CLIENT_TICK.register(ChatReplyMod::onEndTick);
    }

    private static void onEndTick(class_310 client) {
        // Drains every press counted since the last tick, so two presses in one tick flip twice,
        // saving each time, and end where they started.
        while (toggleKey.method_1436()) {
            respondEnabled = !respondEnabled;
            saveConfig();
        }
        while (configKey.method_1436()) {
            client.method_1507(new ChatReplyConfig(client.field_1755));
        }
        // Nothing is sent outside a world; replies and the repeated message wait.
        if (client.method_1562() == null) {
            // The queue is kept while out of a world, so on return every overdue reply is sent in
            // the same tick.
            return;
        }
        long now = System.currentTimeMillis();
        int waiting = replyDueTimes.size(); // one reply for each due time removed
        replyDueTimes.removeIf(dueAt -> dueAt <= now);
        // Example: 3 times waiting and 2 of them due leave a size of 1, so i runs 1 and 2 and two
        // replies go out; responseMessage is read now, not when the line arrived.
        for (int i = replyDueTimes.size(); i < waiting; i++) {
            client.method_1562().method_45729(responseMessage);
        }
        // The next send is counted from this tick, not from the missed due time, so a late tick
        // never sends a burst: interval 1000, due at 5000, tick at 5040, next due 6040.
        if (delayIntervalMs > 0 && now >= nextDelayMessageAt) {
            client.method_1562().method_45729(delayMessage);
            nextDelayMessageAt = now + delayIntervalMs;
        }
    }

    /** Starts the repeated message, due one interval from now, or stops it. */
    public static void applyDelayMessage() {
        Matcher interval = INTERVAL.matcher(delayInterval);
        // Cleared first so a blank message or an interval the pattern rejects ("5 m", "5M", "90")
        // stops the repeat.
        delayIntervalMs = 0;
        if (!delayMessage.isEmpty() && interval.matches()) {
            long[] unitMs = {1000, 60_000, 3_600_000}; // s, m, h
            // indexOf maps s, m and h to 0, 1 and 2, so "5m" gives 5 × 60_000 = 300_000; nine
            // digits of hours still fit well inside a long.
            delayIntervalMs = Long.parseLong(interval.group(1)) * unitMs["smh".indexOf(interval.group(2))];
            // The first send comes one full interval after this call, never at once.
            nextDelayMessageAt = System.currentTimeMillis() + delayIntervalMs;
        }
    }

    public static void loadConfig() {
        Properties props = new Properties();
        try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
            props.load(reader);
        } catch (IOException e) {
            return; // no settings file yet: the defaults stay
        }
        // Each getProperty falls back to the field's current value, so a key missing from the file
        // leaves that setting as it is; parseBoolean gives false for any text other than "true" in
        // any case.
        respondEnabled = Boolean.parseBoolean(props.getProperty("respondEnabled", String.valueOf(respondEnabled)));
        targetMessage = props.getProperty("targetMessage", targetMessage);
        responseMessage = props.getProperty("responseMessage", responseMessage);
        // A value that is not a whole number throws NumberFormatException out of this method,
        // after the three settings above have already been set.
        responseDelayMs = Long.parseLong(props.getProperty("responseDelayMs", String.valueOf(responseDelayMs)));
        delayMessage = props.getProperty("delayMessage", delayMessage);
        delayInterval = props.getProperty("delayInterval", delayInterval);
    }

    public static void saveConfig() {
        Properties props = new Properties();
        props.setProperty("respondEnabled", String.valueOf(respondEnabled));
        props.setProperty("targetMessage", targetMessage);
        props.setProperty("responseMessage", responseMessage);
        props.setProperty("responseDelayMs", String.valueOf(responseDelayMs));
        props.setProperty("delayMessage", delayMessage);
        props.setProperty("delayInterval", delayInterval);
        try {
            // Creates the config folder on the first save.
            Files.createDirectories(CONFIG_FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_FILE)) {
                props.store(writer, "ChatReply");
            }
        } catch (IOException e) {
            // Only logged; the settings in memory stay as they are, so they are lost at the next
            // loadConfig from an older file.
            System.err.println("ChatReply: " + e);
        }
    }

    public static String getToggleKeybindName() {
        // Needs onInitializeClient to have run first, since toggleKey is null until then.
        return toggleKey.method_16007().getString();
    }

    public static String getConfigKeybindName() {
        return configKey.method_16007().getString();
    }
}
