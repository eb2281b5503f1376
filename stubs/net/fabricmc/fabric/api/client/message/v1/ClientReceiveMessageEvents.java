package net.fabricmc.fabric.api.client.message.v1;

import com.mojang.authlib.GameProfile;
import java.time.Instant;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.class_7471;

/** Stand-in for Fabric API's ClientReceiveMessageEvents. */
public final class ClientReceiveMessageEvents {
    /**
     * A plain list walked by the chat command; Fabric API builds it with EventFactory.
     */
    public static final Event<Chat> CHAT = new Event<>();

    public interface Chat {
        void onReceiveChatMessage(class_2561 message, class_7471 signedMessage, GameProfile sender,
                class_2556.class_7602 params, Instant receptionTimestamp);
    }
}
