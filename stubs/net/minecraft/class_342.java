package net.minecraft;

/** Stand-in for the game's TextFieldWidget: typing appends, Backspace (259) deletes. */
public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_47404(class_2561 placeholder) {
        this.message = placeholder;
    }

    public void method_1852(String text) {
        this.text = text.substring(0, Math.min(text.length(), maxLength));
    }

    public void method_1880(int maxLength) {
        // Only sets the cap; the game's field also cuts text already longer than it.
        this.maxLength = maxLength;
    }

    public String method_1882() {
        return text;
    }

    @Override
    public void method_25400(char chr, int modifiers) {
        if (text.length() < maxLength) {
            // Appends at the end, where the game's field inserts at the cursor.
            text += chr;
        }
    }

    @Override
    public void method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 259 && !text.isEmpty()) {
            text = text.substring(0, text.length() - 1);
        }
    }

    @Override
    public void render(class_332 context, class_327 textRenderer) {
        context.method_25294(x, y, x + width, y + height, 0xFFA0A0A0);
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF000000);
        boolean empty = text.isEmpty();
        context.method_27535(textRenderer, empty ? message : class_2561.method_43470(text), x + 4, y + 6, empty ? 0xFF707070 : 0xFFE0E0E0);
    }
}
