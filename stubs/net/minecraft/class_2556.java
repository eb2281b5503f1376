package net.minecraft;

/** Stand-in for the game's MessageType and its Parameters. */
public class class_2556 {
    public static class class_7602 {
    }
}
