/*
 * Drives the mod end to end through the stub client: class_310.start loads the client entrypoint
 * named in fabric.mod.json, each test feeds text commands through run, and whatever the network
 * handler prints to standard output counts as sent chat. All tests share one client instance and
 * the mod's static fields, so reset closes any screen, sets the reply settings and stops the
 * repeated message before each test.
 */
package com.example.chatreply;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.class_310;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ChatReplyTest {
    /**
     * Collects every sent line as "<Player> text" plus a newline.
     */
    private static final ByteArrayOutputStream chat = new ByteArrayOutputStream();

    @BeforeClass
    public static void startGame() throws Exception {
        System.setOut(new PrintStream(chat, true));
        // Runs once for the whole class, since a second start would register the chat and tick
        // listeners a second time.
        class_310.start();
    }

    @Before
    public void reset() {
        class_310.method_1551().method_1507(null);
        ChatReplyMod.respondEnabled = true;
        ChatReplyMod.targetMessage = "ping";
        ChatReplyMod.responseMessage = "pong";
        ChatReplyMod.delayMessage = "";
        // With a blank delayMessage this sets the interval to 0, stopping a repeat left running by
        // an earlier test.
        ChatReplyMod.applyDelayMessage();
        // Drops output from earlier tests, so each test's run results hold only its own chat.
        chat.reset();
    }

    // Returns what was sent since the test began
    private static String run(String... commands) throws Exception {
        for (String command : commands) {
            class_310.run(command);
        }
        return chat.toString();
    }

    @Test
    public void repliesAfterTheDelayOnlyToTheTargetWhileEnabled() throws Exception {
        ChatReplyMod.responseDelayMs = 200;
        // Nothing yet: the reply falls due 200 ms after the line and no time has passed.
        assertEquals("", run("chat <Steve> ping me"));
        // The wait ticks every 50 ms, so the reply goes out within the 250 ms; "hello" has no
        // "ping" in it and queues nothing.
        assertEquals("<Player> pong\n", run("wait 250", "chat hello"));
        ChatReplyMod.respondEnabled = false;
        run("chat ping");
        ChatReplyMod.respondEnabled = true;
        ChatReplyMod.targetMessage = "";
        // Still a single pong, so neither the ping sent while disabled nor the ping with a blank
        // target queued a reply.
        assertEquals("<Player> pong\n", run("chat ping", "wait 250"));
    }

    @Test
    public void toggleKeyAndButtonFlipReplies() throws Exception {
        // No screen is open, so R goes to the key bindings and the tick that follows flips
        // replying.
        run("key R");
        assertEquals(false, ChatReplyMod.respondEnabled);
        run("key K", "click 400 86");
        assertEquals(true, ChatReplyMod.respondEnabled);
    }

    @Test
    public void configScreenStoresOnSaveOnly() throws Exception {
        // 36 characters.
        String text = "tick".repeat(9); // over a field's first cap of 32
        ChatReplyMod.targetMessage = ChatReplyMod.responseMessage = text;
        run("key K", "type hello", "click 400 150", "type hi", "click 475 190", "click 400 316");
        ChatReplyMod.targetMessage = "";
        ChatReplyMod.loadConfig();
        // Reads the file back after clearing the target in memory, so the values can only have
        // come from the save.
        assertEquals(text + "hello " + text + "hi 5000", ChatReplyMod.targetMessage + " " + ChatReplyMod.responseMessage + " " + ChatReplyMod.responseDelayMs);
        run("click 400 115", "type x", "click 560 316");
        assertEquals(null, class_310.method_1551().field_1755);
        // The edit made before closing with the click at 560,316 never reached the settings.
        assertEquals(text + "hello", ChatReplyMod.targetMessage);
    }

    @Test
    public void repeatedMessageRunsOnlyWithAValidInterval() throws Exception {
        ChatReplyMod.delayMessage = "tick".repeat(9);
        ChatReplyMod.delayInterval = "1s";
        // Nothing goes out at once, since the first send is one interval after the save.
        assertEquals("", run("key K", "click 400 316"));
        // Exactly one line: the first wait covers one 1 s interval, and the last wait adds nothing
        // after the second save.
        assertEquals("<Player> " + "tick".repeat(9) + "\n", run("wait 1100", "click 400 285", "type x", "click 400 316", "wait 1100"));
    }

    @Test
    public void presetSetsBothMessagesAndReturns() throws Exception {
        // 400,50 lands in the first preset row, which spans y 45 to 67.
        run("key K", "click 400 346", "click 400 50");
        // The preset returns to the screen it was opened from, here the config screen.
        assertEquals(ChatReplyConfig.class, class_310.method_1551().field_1755.getClass());
        assertEquals("hello Hi there!", ChatReplyMod.targetMessage + " " + ChatReplyMod.responseMessage);
    }
}
