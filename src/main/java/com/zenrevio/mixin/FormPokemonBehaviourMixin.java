/*
 * Injects at the head of FormPokemonBehaviour.getParent to fill in a missing parent behaviour.
 * Using reflection, it scans every species' forms for the form whose private behaviour field holds
 * this very instance. It stores that species' behaviour in the parent field and returns it.
 * Because the value is stored, later calls find the field set and go straight to the original
 * getter.
 */
package com.zenrevio.mixin;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Species;
import com.cobblemon.mod.common.pokemon.ai.FormPokemonBehaviour;
import com.cobblemon.mod.common.pokemon.ai.PokemonBehaviour;
import com.zenrevio.ZenreVio;

import java.lang.reflect.Field;
import java.util.Collection;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FormPokemonBehaviour.class)
public class FormPokemonBehaviourMixin {

    @Inject(method = "getParent", at = @At("HEAD"), cancellable = true)
    private void onGetParent(CallbackInfoReturnable<PokemonBehaviour> cir) {
        try {
            Field parentField = FormPokemonBehaviour.class.getDeclaredField("parent");
            parentField.setAccessible(true);
            Object parent = parentField.get(this);
            if (parent == null) {
                // Find the owning species and set parent
                Collection<Species> allSpecies = PokemonSpecies.INSTANCE.getSpecies();
                for (Species s : allSpecies) {
                    for (FormData f : s.getForms()) {
                        // Match the form whose behaviour is this instance
                        Field behaviourField = FormData.class.getDeclaredField("behaviour");
                        behaviourField.setAccessible(true);
                        Object behaviour = behaviourField.get(f);
                        if (behaviour == this) {
                            parentField.set(this, s.getBehaviour());
                            ZenreVio.LOGGER.info("[ZenreVio] parent setado para {}", s.getName());
                            cir.setReturnValue(s.getBehaviour());
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            ZenreVio.LOGGER.error("[ZenreVio] getParent mixin error: {}", e.getMessage());
        }
    }
}
