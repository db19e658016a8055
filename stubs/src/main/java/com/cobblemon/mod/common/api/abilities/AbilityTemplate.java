package com.cobblemon.mod.common.api.abilities;

/** Stand-in for Cobblemon's ability template. */
public class AbilityTemplate {
    private final String name;

    public AbilityTemplate(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
