package net.minecraft;

/** Stand-in for the game's ClientPlayNetworkHandler: a sent chat line is printed. */
public class class_634 {
    public void method_45729(String content) {
        System.out.println("<Player> " + content);
    }
}
