package com.cobblemon.mod.common.pokemon.ai;

/** Stand-in for Cobblemon's behaviour of a form, whose parent is its species' behaviour. */
public class FormPokemonBehaviour {
    private PokemonBehaviour parent;

    public PokemonBehaviour getParent() {
        return parent;
    }
}
