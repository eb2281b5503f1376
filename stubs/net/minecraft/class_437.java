package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's Screen: holds its widgets, draws them and hands them input. */
public abstract class class_437 {
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;

    protected class_437(class_2561 title) {
    }

    public void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_25426();
    }

    protected void method_25426() {
    }

    protected void method_37067() {
        children.clear();
    }

    protected void method_37063(class_339 child) {
        children.add(child);
    }

    public void method_25395(class_339 focused) {
        this.focused = focused;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        children.forEach(child -> child.render(context, field_22793));
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 child : children) {
            if (child.method_25405(mouseX, mouseY)) {
                focused = child;
                child.method_25402(mouseX, mouseY, button);
                return true;
            }
        }
        return false;
    }

    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        // Drags and releases reach no widget here, unlike the game's screen, which passes them on.
        return false;
    }

    public boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    public void method_25400(char chr, int modifiers) {
        if (focused != null) {
            focused.method_25400(chr, modifiers);
        }
    }

    public void method_25404(int keyCode, int scanCode, int modifiers) {
        // Every key goes to the focused widget; the game's screen first closes itself on Escape
        // (256).
        if (focused != null) {
            focused.method_25404(keyCode, scanCode, modifiers);
        }
    }
}
