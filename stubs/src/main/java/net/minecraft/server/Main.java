package net.minecraft.server;

import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.*;
import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

/** Stand-in for Minecraft's dedicated server. Arguments: the mod's class, a player, species names. */
public class Main {
    /**
     * Minecraft's real entry point starts a whole server, but this stub only builds the named mod,
     * adds species and fires one sync event.
     */
    public static void main(String[] args) throws Exception {
        Class<?> mod = Class.forName(args[0]);
        if (!mod.isAnnotationPresent(Mod.class)) {
            throw new IllegalArgumentException(args[0] + " has no @Mod");
        }
        mod.getConstructor(IEventBus.class, ModContainer.class).newInstance(BusBuilder.builder().build(), new ModContainer());
        for (String name : Arrays.asList(args).subList(2, args.length)) {
            PokemonSpecies.INSTANCE.getSpecies().add(new Species(name, List.of(new FormData())));
        }
        CobblemonEvents.DATA_SYNCHRONIZED.emit(new ServerPlayer(args[1]));
    }
}
