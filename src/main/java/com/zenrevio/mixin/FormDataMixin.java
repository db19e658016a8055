/*
 * Injects at the head of FormData.getSpecies to repair a form whose species field is still null.
 * It reads the private field by reflection and searches every registered species for the one
 * listing this exact form instance. It calls initialize() on that species and returns the field's
 * new value. When the field is already set, or no value is produced, the injection leaves the
 * original getter to run.
 */
package com.zenrevio.mixin;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Species;
import com.zenrevio.ZenreVio;

import java.lang.reflect.Field;
import java.util.Collection;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FormData.class)
public class FormDataMixin {

    @Inject(method = "getSpecies", at = @At("HEAD"), cancellable = true)
    private void onGetSpecies(CallbackInfoReturnable<Species> cir) {
        try {
            Field field = FormData.class.getDeclaredField("species");
            field.setAccessible(true);
            Object value = field.get(this);
            if (value == null) {
                ZenreVio.LOGGER.warn("[ZenreVio] FormData.species is null, attempting initialize...");
                Collection<Species> allSpecies = PokemonSpecies.INSTANCE.getSpecies();
                for (Species s : allSpecies) {
                    for (FormData f : s.getForms()) {
                        // Identity comparison matches only the very instance being asked; the cast
                        // to Object lets the mixin type be compared with FormData.
                        if (f == (Object) this) {
                            s.initialize();
                            ZenreVio.LOGGER.info("[ZenreVio] initialize() chamado para {}", s.getName());
                            Object newValue = field.get(this);
                            if (newValue != null) {
                                cir.setReturnValue((Species) newValue);
                            }
                            // The search stops at the first matching species even if the field
                            // stayed null, and the original getter then runs unchanged.
                            return;
                        }
                    }
                }
                ZenreVio.LOGGER.error("[ZenreVio] Nao encontrou species para FormData, nao aplicando fallback");
            }
        } catch (Exception e) {
            ZenreVio.LOGGER.error("[ZenreVio] Erro no getSpecies mixin: {}", e.getMessage());
        }
    }
}
