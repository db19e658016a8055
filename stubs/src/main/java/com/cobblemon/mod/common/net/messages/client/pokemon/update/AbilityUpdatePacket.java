package com.cobblemon.mod.common.net.messages.client.pokemon.update;

import com.cobblemon.mod.common.api.abilities.*;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Stand-in for Cobblemon's packet that tells a client a Pokemon's ability. */
public record AbilityUpdatePacket(AbilityTemplate ability) {
    public static final Companion Companion = new Companion();

    /** Reads a packet: its bytes are the ability's name. */
    public static class Companion {
        public AbilityUpdatePacket decode(ByteBuffer buffer) {
            return new AbilityUpdatePacket(Abilities.get(StandardCharsets.UTF_8.decode(buffer).toString()));
        }
    }
}
