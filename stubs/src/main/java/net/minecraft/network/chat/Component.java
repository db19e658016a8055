package net.minecraft.network.chat;

/** Stand-in for Minecraft's chat text: only its plain string. */
public interface Component {
    String getString();
}
