package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Species;
import java.util.*;

/** Stand-in for Cobblemon's registry of the species that the host has loaded. */
public class PokemonSpecies {
    public static final PokemonSpecies INSTANCE = new PokemonSpecies();
    private final List<Species> species = new ArrayList<>();

    public Collection<Species> getSpecies() {
        return species;
    }
}
