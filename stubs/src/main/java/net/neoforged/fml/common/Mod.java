package net.neoforged.fml.common;

import java.lang.annotation.*;

/** Stand-in for NeoForge's annotation, by which the loader finds a mod's class. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();
}
