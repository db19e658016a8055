package com.cobblemon.mod.common.api.abilities;

import java.util.*;

/** Stand-in for Cobblemon's registry of abilities by name. */
public class Abilities {
    public static final Abilities INSTANCE = new Abilities();
    /**
     * Empty until register is called; Cobblemon's registry loads abilities from data.
     */
    private static final Map<String, AbilityTemplate> BY_NAME = new HashMap<>();
    private final AbilityTemplate dummy = new AbilityTemplate("dummy");

    public static AbilityTemplate get(String name) {
        return BY_NAME.get(name);
    }

    public static void register(AbilityTemplate ability) {
        BY_NAME.put(ability.getName(), ability);
    }

    public AbilityTemplate getDUMMY() {
        return dummy;
    }
}
