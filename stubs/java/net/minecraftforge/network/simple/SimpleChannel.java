// Stand-in for Forge's SimpleChannel: each message is encoded and decoded before its handler runs.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // The id is ignored; messages are keyed by class, so a second registration of a class
        // replaces the first.
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    public <M> void sendToServer(M message) { deliver(message, Minecraft.m_91087_().connection.player); }

    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
        deliver(message, direction == NetworkDirection.PLAY_TO_SERVER ? connection.player : null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        Message<M> type = (Message<M>) messages.get(message.getClass());
        if (type == null) throw new IllegalStateException("Unregistered message " + message.getClass().getName());
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        type.encoder.accept(message, buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        type.handler.accept(type.decoder.apply(buffer), () -> context);
    }
}
