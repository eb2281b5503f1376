/*
 * Builds a centered 360-pixel settings panel that edits the static settings held in ChatReplyMod:
 * an on/off toggle, the watched and reply texts, a response delay in whole seconds, and a repeated
 * message with its interval. The layout method creates the widgets at fixed y offsets, and the
 * drawing method repeats those offsets to place labels, section headers and a hand-drawn slider.
 * The drawing method also records the slider position, which the click, drag and release handlers
 * then read, so slider hits follow the last frame drawn. Typed values reach ChatReplyMod only
 * through save(), while the toggle button writes and saves at once.
 */
package com.example.chatreply;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ChatReplyConfig extends class_437 {
    private final class_437 parent;
    private class_342 targetMessageField;
    private class_342 responseMessageField;
    /**
     * Kept as a double so a stored delay that is not a whole second survives: 2500 ms loads as
     * 2.5, fills the track a quarter of the way, shows "3s" after rounding, and saves back as 2500
     * unless the slider is moved.
     */
    private double responseDelaySeconds = 0.0; // slider value in seconds (0-10, step 1)
    /**
     * sliderX and sliderY are written only by the drawing method and stay 0 until the first frame,
     * while sliderWidth is set during layout to 310 and is the span used to turn a mouse x into a
     * value.
     */
    private int sliderX = 0, sliderY = 0, sliderWidth = 0;
    /**
     * Set by a click on the slider and cleared by the next release, so a drag that leaves the hit
     * area still moves the value.
     */
    private boolean sliderDragging = false;
    private class_342 delayMessageField;
    private class_342 delayIntervalField;
    private class_4185 enabledButton;
    private int scrollOffset = 0;

    public ChatReplyConfig(class_437 parent) {
        super(class_2561.method_43470("ChatReply Configuration"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        this.method_37067();

        int panelWidth = 360;
        // With a window 854 wide, panelX is 247; the drawing method computes the same value, so
        // both must change together.
        int panelX = (this.field_22789 - panelWidth) / 2;
        int contentStartY = 45;

        // Enabled toggle button
        int y = contentStartY + 30;
        // The toggle acts at once: it flips the shared flag, relabels itself from the new value
        // and saves the config, without waiting for the Save button.
        enabledButton = class_4185.method_46430(
                class_2561.method_43470(ChatReplyMod.respondEnabled ? "▶ ENABLED" : "⊘ DISABLED"),
                button -> {
                    ChatReplyMod.respondEnabled = !ChatReplyMod.respondEnabled;
                    button.method_25355(class_2561.method_43470(ChatReplyMod.respondEnabled ? "▶ ENABLED" : "⊘ DISABLED"));
                    ChatReplyMod.saveConfig();
                }
        )
        .method_46434(panelX + 15, y, panelWidth - 30, 22)
        .method_46431();
        this.method_37063(enabledButton);

        // Target message field
        y += 30;
        targetMessageField = new class_342(
                this.field_22793,
                panelX + 15,
                y,
                panelWidth - 30,
                20,
                class_2561.method_43470("")
        );
        targetMessageField.method_47404(class_2561.method_43470("Watch for..."));
        targetMessageField.method_1880(256); // max length
        // Each field is filled from the current ChatReplyMod value every time layout runs, not
        // from earlier widgets, so unsaved edits are replaced.
        targetMessageField.method_1852(ChatReplyMod.targetMessage);
        this.method_37063(targetMessageField);

        // Response message field
        y += 35;
        responseMessageField = new class_342(
                this.field_22793,
                panelX + 15,
                y,
                panelWidth - 30,
                20,
                class_2561.method_43470("")
        );
        responseMessageField.method_47404(class_2561.method_43470("Reply with..."));
        responseMessageField.method_1880(256); // max length
        responseMessageField.method_1852(ChatReplyMod.responseMessage);
        this.method_37063(responseMessageField);

        // Response delay is set via the slider; compute initial value
        y += 60;
        // Clamped to 0–10 seconds and recomputed from the stored delay on every layout, so an
        // unsaved slider change also reverts.
        responseDelaySeconds = Math.max(0.0, Math.min(10.0, ChatReplyMod.responseDelayMs / 1000.0));
        sliderWidth = panelWidth - 50; // slider track width

        // Delay message field
        y += 40; // extra space after response delay
        delayMessageField = new class_342(
                this.field_22793,
                panelX + 15,
                y,
                panelWidth - 30,
                20,
                class_2561.method_43470("")
        );
        delayMessageField.method_47404(class_2561.method_43470("Message to repeat..."));
        delayMessageField.method_1880(256); // max length
        delayMessageField.method_1852(ChatReplyMod.delayMessage);
        this.method_37063(delayMessageField);

        // Delay interval field
        y += 35;
        delayIntervalField = new class_342(
                this.field_22793,
                panelX + 15,
                y,
                panelWidth - 30,
                20,
                class_2561.method_43470("")
        );
        delayIntervalField.method_47404(class_2561.method_43470("Interval: 30s, 5m, 1h"));
        delayIntervalField.method_1880(256);
        delayIntervalField.method_1852(ChatReplyMod.delayInterval);
        this.method_37063(delayIntervalField);

        // Save/Close buttons
        y += 30;
        // (360 - 35) / 2 is 162 after integer division, leaving a 5-pixel gap between Save and
        // Close within the 330-pixel row.
        int buttonWidth = (panelWidth - 35) / 2;
        this.method_37063(
                class_4185.method_46430(class_2561.method_43470("✓ Save"), button -> save())
                .method_46434(panelX + 15, y, buttonWidth, 22)
                .method_46431()
        );

        this.method_37063(
                class_4185.method_46430(class_2561.method_43470("✕ Close"), button -> onClose())
                .method_46434(panelX + 15 + buttonWidth + 5, y, buttonWidth, 22)
                .method_46431()
        );

        // Presets button
        y += 30;
        this.method_37063(
                class_4185.method_46430(class_2561.method_43470("★ Presets"), button -> {
                    // The presets screen receives this screen as its parent.
                    this.field_22787.method_1507(new ChatReplyPresets(this));
                })
                .method_46434(panelX + 15, y, panelWidth - 30, 22)
                .method_46431()
        );

        this.method_25395(targetMessageField);
    }

    private void save() {
        // Copies each field's text as typed, with no checks, into ChatReplyMod, converts the
        // slider seconds to milliseconds (3.0 becomes 3000), writes the config, and only then
        // calls applyDelayMessage, so it runs with the new message and interval already in place.
        ChatReplyMod.targetMessage = targetMessageField.method_1882();
        ChatReplyMod.responseMessage = responseMessageField.method_1882();
        ChatReplyMod.delayMessage = delayMessageField.method_1882();
        ChatReplyMod.delayInterval = delayIntervalField.method_1882();
        ChatReplyMod.responseDelayMs = Math.max(0L, Math.round(this.responseDelaySeconds * 1000.0));
        ChatReplyMod.saveConfig();
        ChatReplyMod.applyDelayMessage();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draw main panel background with border
        int panelWidth = 360;
        int panelX = (this.field_22789 - panelWidth) / 2;
        int panelY = 25;
        // Panel height follows the screen height, so the footer line drawn 12 pixels above the
        // panel bottom stays at the lower edge.
        int panelHeight = this.field_22790 - 45;

        // Background with slight transparency
        context.method_25294(panelX, panelY, panelX + panelWidth, panelY + panelHeight, 0xCC1a1a2e);

        // Accent borders - top
        context.method_25294(panelX, panelY, panelX + panelWidth, panelY + 3, 0xFF00D4FF);
        // Side borders
        context.method_25294(panelX, panelY, panelX + 2, panelY + panelHeight, 0xFF00D4FF);
        context.method_25294(panelX + panelWidth - 2, panelY, panelX + panelWidth, panelY + panelHeight, 0xFF00D4FF);
        // Bottom border
        context.method_25294(panelX, panelY + panelHeight - 2, panelX + panelWidth, panelY + panelHeight, 0xFF0088FF);

        // Title section
        String titleText = "≡ ChatReply Config";
        // The title is centered by measuring its text width and offsetting half the leftover panel
        // width.
        int titleWidth = this.field_22793.method_1727(titleText);
        context.method_27535(this.field_22793, class_2561.method_43470(titleText), 
                panelX + (panelWidth - titleWidth) / 2, panelY + 8, 0xFF00D4FF);

        // Section labels
        int sectionY = 45;
        int contentX = panelX + 20;
        sectionY += 10;

        // ===== AUTO-RESPOND SECTION =====
        context.method_27535(this.field_22793, class_2561.method_43470("▬ AUTO-RESPOND"), 
                contentX, sectionY, 0xFF00D4FF);
        sectionY += 18;
        context.method_25294(contentX, sectionY - 2, contentX + panelWidth - 40, sectionY - 1, 0xFF004488);

        // Enable button position
        int statusBtnY = 45 + 30;
        // draw small labels above inputs
        int watchForY = statusBtnY + 30;
        // These rows copy the layout method's y steps (75, 105, 140, 240, 275), and each label
        // sits 10 pixels above its field; changing spacing in one method without the other
        // misaligns them.
        int replyWithY = watchForY + 35;
        int messageY = replyWithY + 60 + 40; // matches layout in method_25426()
        int intervalY = messageY + 35;

        context.method_27535(this.field_22793, class_2561.method_43470("Watch for:"), contentX, watchForY - 10, 0xFF88DDFF);
        context.method_27535(this.field_22793, class_2561.method_43470("Reply with:"), contentX, replyWithY - 10, 0xFF88DDFF);
        context.method_27535(this.field_22793, class_2561.method_43470("Message:"), contentX, messageY - 10, 0xFF88DDFF);
        context.method_27535(this.field_22793, class_2561.method_43470("Interval:"), contentX, intervalY - 10, 0xFF88DDFF);

        // ===== DELAYED MESSAGES SECTION =====
        sectionY = messageY - 30;
        // Drawn 30 above the message field, at 210, between the slider and the delayed-message
        // fields.
        context.method_27535(this.field_22793, class_2561.method_43470("▬ DELAYED MESSAGES"), 
                contentX, sectionY, 0xFF00D4FF);
        sectionY += 18;
        context.method_25294(contentX, sectionY - 2, contentX + panelWidth - 40, sectionY - 1, 0xFF004488);

        // Draw slider for response delay (0-10 seconds, step 1)
        int sx = panelX + 20;
        // The drawn track is sliderWidth - 10, so 300 pixels, while clicks are mapped over the
        // full 310.
        int sw = sliderWidth - 10;
        int sy = replyWithY + 44; // place below the field
        int sh = 6;
        // store for interaction
        this.sliderX = sx; this.sliderY = sy;
        // track
        context.method_25294(sx, sy, sx + sw, sy + sh, 0xCC11121A);
        // fill
        double ratio = Math.max(0.0, Math.min(1.0, this.responseDelaySeconds / 10.0));
        // A delay of 5 seconds gives a ratio of 0.5 and a fill ending 150 pixels into the track.
        int filled = sx + (int)(ratio * sw);
        context.method_25294(sx, sy, filled, sy + sh, 0xFF00D4FF);
        // knob
        int knobSize = 14;
        // The 14-pixel knob is centered on the fill end and on the track's top edge, with a
        // 2-pixel dark rim drawn first and a translucent highlight over its upper half.
        int knobX = filled - knobSize/2;
        int knobY = sy - knobSize/2;
        context.method_25294(knobX - 2, knobY - 2, knobX + knobSize + 2, knobY + knobSize + 2, 0xFF001218);
        context.method_25294(knobX, knobY, knobX + knobSize, knobY + knobSize, 0xFF00D4FF);
        context.method_25294(knobX + 3, knobY + 3, knobX + knobSize - 3, knobY + knobSize/2, 0x66FFFFFF);        
        // label for slider
        String val = String.format("%ds", Math.round(this.responseDelaySeconds));
        context.method_27535(this.field_22793, class_2561.method_43470(val), sx + sw + 10, sy - 6, 0xFF00D4FF);
        // Keybinds info at bottom
        String toggleKey = ChatReplyMod.getToggleKeybindName();
        String configKey = ChatReplyMod.getConfigKeybindName();
        String keybindsText = toggleKey + ": Toggle  •  " + configKey + ": Menu";
        int footerWidth = this.field_22793.method_1727(keybindsText);
        context.method_27535(this.field_22793, class_2561.method_43470(keybindsText), 
                panelX + (panelWidth - footerWidth) / 2, panelY + panelHeight - 12, 0xFF004488);

        // Draw the widgets over the panel
        super.method_25394(context, mouseX, mouseY, delta);
    }

    public void onClose() {
        this.field_22787.method_1507(parent);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // If clicking on slider area, start dragging
        if (mouseX >= sliderX && mouseX <= sliderX + sliderWidth && mouseY >= sliderY - 8 && mouseY <= sliderY + 20) {
            // compute value from mouseX
            this.sliderDragging = true;
            // The value snaps to whole seconds: a click 155 pixels into the 310-pixel span gives
            // 0.5, so 5 seconds, and points past either end clamp to 0 or 10.
            double rel = (mouseX - sliderX) / sliderWidth;
            rel = Math.max(0.0, Math.min(1.0, rel));
            this.responseDelaySeconds = Math.round(rel * 10.0);
            return true;
        }
        // Clicks outside the slider go to the base handling so the fields and buttons still
        // respond.
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (this.sliderDragging) {
            // The same mapping as a click, applied to every drag while a slider drag is active,
            // whatever the button.
            double rel = (mouseX - sliderX) / sliderWidth;
            rel = Math.max(0.0, Math.min(1.0, rel));
            this.responseDelaySeconds = Math.round(rel * 10.0);
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Consumes only the release that ends a slider drag; other releases pass through to the
        // widgets.
        if (this.sliderDragging) {
            this.sliderDragging = false;
            return true;
        }
        return super.method_25406(mouseX, mouseY, button);
    }
}
