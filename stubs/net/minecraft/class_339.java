package net.minecraft;

/** Stand-in for the game's ClickableWidget: a box with a label that takes clicks and keys. */
public abstract class class_339 {
    protected int x, y, width, height;
    protected class_2561 message;

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public boolean method_25405(double mouseX, double mouseY) {
        // Tests only the box; the game's widget also has to be active and visible.
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void method_25402(double mouseX, double mouseY, int button) {
    }

    public void method_25400(char chr, int modifiers) {
    }

    public void method_25404(int keyCode, int scanCode, int modifiers) {
    }

    public void render(class_332 context, class_327 textRenderer) {
        context.method_25294(x, y, x + width, y + height, 0xFF505060);
        context.method_27535(textRenderer, message, x + (width - textRenderer.method_1727(message.getString())) / 2, y + 7, 0xFFFFFFFF);
    }
}
