package net.minecraft.server.level;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's player on the server: only its name. */
public class ServerPlayer {
    private final String name;

    public ServerPlayer(String name) {
        this.name = name;
    }

    public Component getName() {
        return () -> name;
    }
}
