package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.pokemon.ai.PokemonBehaviour;
import java.util.List;

/** Stand-in for Cobblemon's species: its forms and its behaviour. */
public class Species {
    private final String name;
    private final List<FormData> forms;
    private final PokemonBehaviour behaviour = new PokemonBehaviour();

    public Species(String name, List<FormData> forms) {
        this.name = name;
        this.forms = forms;
    }

    public String getName() {
        return name;
    }

    public List<FormData> getForms() {
        return forms;
    }

    public PokemonBehaviour getBehaviour() {
        return behaviour;
    }

    /** Hands this species to each of its forms. */
    public void initialize() {
        forms.forEach(form -> form.species = this);
    }
}
