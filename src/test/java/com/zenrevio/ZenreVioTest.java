package com.zenrevio;

import static org.junit.jupiter.api.Assertions.*;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Species;

import java.util.*;

import net.minecraft.server.Main;

import org.junit.jupiter.api.Test;

/** Runs the mod's jobs through the stand-in host. */
class ZenreVioTest {
    private final Collection<Species> loaded = PokemonSpecies.INSTANCE.getSpecies();

    @Test
    void syncInitializesEverySpeciesPastOneThatFails() throws Exception {
        int[] calls = {0};
        Species broken = new Species("broken", List.of()) {
            @Override
            public void initialize() {
                throw new IllegalStateException("broken");
            }
        };
        Species counted = new Species("counted", List.of()) {
            @Override
            public void initialize() {
                calls[0]++;
            }
        };
        loaded.addAll(List.of(broken, counted));
        try {
            Main.main(new String[] {ZenreVio.class.getName(), "Steve"});
        } finally {
            loaded.removeAll(List.of(broken, counted));
        }
        assertEquals(1, calls[0]);
    }
}
