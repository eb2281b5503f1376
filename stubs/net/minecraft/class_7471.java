package net.minecraft;

/** Stand-in for the game's SignedMessage, named by the chat event's signature. */
public class class_7471 {
}
