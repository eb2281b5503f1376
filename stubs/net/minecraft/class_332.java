package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/** Stand-in for the game's DrawContext, drawing on a java.awt image. */
public class class_332 {
    private final Graphics2D graphics;

    public class_332(BufferedImage image) {
        graphics = image.createGraphics();
        graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int argb) {
        graphics.setColor(new Color(argb, true));
        // Ignores textRenderer and draws with no shadow, unlike the game's call, which draws a
        // shadow.
        graphics.drawString(text.getString(), x, y + 8);
    }
}
