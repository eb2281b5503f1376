package net.minecraft;

/** Stand-in for the game's ButtonWidget: a click runs its press action. */
public class class_4185 extends class_339 {
    private class_4241 onPress;

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        class_7840 builder = new class_7840();
        builder.button.message = message;
        builder.button.onPress = onPress;
        return builder;
    }

    @Override
    public void method_25402(double mouseX, double mouseY, int button) {
        // Runs the action for any mouse button, where the game's button answers only the left one
        // while active.
        onPress.onPress(this);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_4185 button = new class_4185();

        public class_7840 method_46434(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return button;
        }
    }
}
