package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.pokemon.ai.FormPokemonBehaviour;

/** Stand-in for Cobblemon's form: its species, null until that is initialized, and its behaviour. */
public class FormData {
    Species species;
    private final FormPokemonBehaviour behaviour = new FormPokemonBehaviour();

    public Species getSpecies() {
        return species;
    }

    public FormPokemonBehaviour getBehaviour() {
        return behaviour;
    }
}
