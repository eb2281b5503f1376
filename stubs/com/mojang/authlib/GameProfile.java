package com.mojang.authlib;

/** Stand-in for authlib's GameProfile, named by the chat event's signature. */
public class GameProfile {
}
