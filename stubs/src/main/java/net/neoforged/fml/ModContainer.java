package net.neoforged.fml;

/** Stand-in for NeoForge's container of a loaded mod. */
public class ModContainer {
}
