/*
 * Checks that species sync goes on past a species that throws, that a form finds the species
 * listing it, that a form's behaviour falls back to its species' behaviour, and that an unknown
 * ability name decodes to the dummy. The species checks run inside whileLoaded, which adds species
 * to the shared registry only for the length of the check.
 */
package com.zenrevio;

import static org.junit.jupiter.api.Assertions.*;

import com.cobblemon.mod.common.api.abilities.*;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.net.messages.client.pokemon.update.AbilityUpdatePacket;
import com.cobblemon.mod.common.pokemon.*;

import java.nio.ByteBuffer;
import java.util.*;

import net.minecraft.server.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** Runs the mod's jobs through the stand-in host, with the mixins that the agent applies. */
class ZenreVioTest {
    private final FormData form = new FormData();
    private final Species species = new Species("bulbasaur", List.of(form));

    @Test
    void syncInitializesEverySpeciesPastOneThatFails() throws Throwable {
        // A one-slot array is used because the anonymous class can only capture an effectively
        // final local.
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
        // No species names follow the player, so when the sync event fires the registry holds just
        // broken, then counted.
        whileLoaded(() -> Main.main(new String[] {ZenreVio.class.getName(), "Steve"}), broken, counted);
        // Counted was added after broken, so a count of 1 shows that broken's exception did not
        // stop the loop.
        assertEquals(1, calls[0]);
    }

    @Test
    void formGetsTheSpeciesThatListsItAndOrphanGetsNull() throws Throwable {
        whileLoaded(() -> assertSame(species, form.getSpecies()), species);
        // A fresh form that no loaded species lists must give null.
        assertNull(new FormData().getSpecies());
    }

    @Test
    void behaviourWithoutParentGetsItsSpeciesBehaviour() throws Throwable {
        whileLoaded(() -> assertSame(species.getBehaviour(), form.getBehaviour().getParent()), species);
    }

    @Test
    void unknownAbilityDecodesToDummy() {
        AbilityTemplate overgrow = new AbilityTemplate("overgrow");
        // Registration goes into a static map, so overgrow stays registered after this test.
        Abilities.register(overgrow);
        assertSame(overgrow, decode("overgrow"));
        // Abilities.get gives null for a name never registered, yet the dummy is expected here.
        assertSame(Abilities.INSTANCE.getDUMMY(), decode("unknown"));
    }

    private static AbilityTemplate decode(String name) {
        // The name is encoded with the platform charset and decoded as UTF-8, so ASCII names like
        // these give the same string both ways.
        return AbilityUpdatePacket.Companion.decode(ByteBuffer.wrap(name.getBytes())).ability();
    }

    /** Runs the check with the species loaded, then leaves the registry as it was. */
    private static void whileLoaded(Executable check, Species... species) throws Throwable {
        // This is the registry's own list, so the added species are seen by every reader of
        // PokemonSpecies.
        Collection<Species> loaded = PokemonSpecies.INSTANCE.getSpecies();
        loaded.addAll(List.of(species));
        try {
            check.execute();
        } finally {
            // This sits in finally so the species leave the registry even when the check throws.
            loaded.removeAll(List.of(species));
        }
    }
}
