package com.cobblemon.mod.common.api.events;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.server.level.ServerPlayer;

/** Stand-in for Cobblemon's events: the one fired when a player's data is synchronized. */
public class CobblemonEvents {
    public static final Event<ServerPlayer> DATA_SYNCHRONIZED = new Event<>();

    /** Hands each emitted value to every subscriber, in order. */
    public static class Event<T> {
        private final List<Consumer<T>> handlers = new ArrayList<>();

        public void subscribe(Consumer<T> handler) {
            handlers.add(handler);
        }

        public void emit(T value) {
            handlers.forEach(handler -> handler.accept(value));
        }
    }
}
