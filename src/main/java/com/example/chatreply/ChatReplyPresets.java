/*
 * Builds one full-width button per preset plus a Back button in a 360-pixel column centred on the
 * screen, 30 pixels apart. A preset button copies its trigger and reply into ChatReplyMod, saves
 * the settings and reopens the screen this one was opened from.
 */
package com.example.chatreply;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/** Presets screen. A preset sets and saves both messages; either button returns to the parent. */
public class ChatReplyPresets extends class_437 {
    /**
     * Each row is a trigger text and the reply sent when a chat line contains it.
     */
    private static final String[][] PRESETS = {
            {"hello", "Hi there!"},
            {"gg", "gg"},
            {"afk?", "I'm AFK, back soon."}
    };
    private final class_437 parent;

    public ChatReplyPresets(class_437 parent) {
        super(class_2561.method_43470("ChatReply Presets"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Clears the widgets first so that running init again does not stack a second set of
        // buttons.
        this.method_37067();

        int panelWidth = 360;
        // On a 960-pixel-wide screen panelX is 300, so each button spans x 315 to 645.
        int panelX = (this.field_22789 - panelWidth) / 2;
        // Rows start at y 45, 75 and 105, which puts Back at y 135.
        int y = 45;
        for (String[] preset : PRESETS) {
            this.method_37063(
                    class_4185.method_46430(class_2561.method_43470(preset[0] + " → " + preset[1]), button -> {
                        ChatReplyMod.targetMessage = preset[0];
                        ChatReplyMod.responseMessage = preset[1];
                        ChatReplyMod.saveConfig();
                        this.field_22787.method_1507(parent);
                    })
                    .method_46434(panelX + 15, y, panelWidth - 30, 22)
                    .method_46431()
            );
            y += 30;
        }

        this.method_37063(
                class_4185.method_46430(class_2561.method_43470("✕ Back"), button -> this.field_22787.method_1507(parent))
                .method_46434(panelX + 15, y, panelWidth - 30, 22)
                .method_46431()
        );
    }
}
