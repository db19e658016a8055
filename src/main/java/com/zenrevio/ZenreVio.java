/*
 * Registers, at mod construction, a handler on Cobblemon's data-synchronized event that calls
 * initialize() on every registered species. It then logs how many species finished without
 * throwing.
 */
package com.zenrevio;

import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Species;
import com.mojang.logging.LogUtils;

import java.util.Collection;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod("zenrevio")
public class ZenreVio {
    public static final String MODID = "zenrevio";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ZenreVio(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("ZenreVio loaded - species initialization fix active");

        // The handler runs on each DATA_SYNCHRONIZED event and receives that player, so the full
        // species pass repeats per player and initialize() is called again on species already
        // handled earlier.
        CobblemonEvents.DATA_SYNCHRONIZED.subscribe((ServerPlayer player) -> {
            LOGGER.info("[ZenreVio] DATA_SYNCHRONIZED: forcing initialize for {}...", player.getName().getString());
            try {
                Collection<Species> allSpecies = PokemonSpecies.INSTANCE.getSpecies();
                int fixed = 0;
                for (Species s : allSpecies) {
                    // The per-species try keeps one failing species from stopping the loop; fixed
                    // counts only successes, e.g. 1000 species with 3 throwing logs 997.
                    try {
                        s.initialize();
                        fixed++;
                    } catch (Exception e) {
                        LOGGER.error("[ZenreVio] Erro ao inicializar {}: {}", s.getName(), e.getMessage());
                    }
                }
                LOGGER.info("[ZenreVio] initialize() em {} especies", fixed);
            } catch (Exception e) {
                LOGGER.error("[ZenreVio] Erro geral: {}", e.getMessage());
            }
        });
    }
}
