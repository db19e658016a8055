package com.cobblemon.mod.common.pokemon.ai;

/** Stand-in for Cobblemon's behaviour of a species. */
public class PokemonBehaviour {
}
