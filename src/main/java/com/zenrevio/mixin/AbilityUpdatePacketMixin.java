/*
 * Redirects the Abilities.get lookup inside the AbilityUpdatePacket companion's decode, so that an
 * ability name with no registered template yields the DUMMY template instead of null, with a
 * warning naming the missing ability.
 */
package com.zenrevio.mixin;

import com.cobblemon.mod.common.api.abilities.Abilities;
import com.cobblemon.mod.common.api.abilities.AbilityTemplate;
import com.cobblemon.mod.common.net.messages.client.pokemon.update.AbilityUpdatePacket;
import com.zenrevio.ZenreVio;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(AbilityUpdatePacket.Companion.class)
public class AbilityUpdatePacketMixin {

    @Redirect(
        method = "decode",
        at = @At(
            value = "INVOKE",
            target = "Lcom/cobblemon/mod/common/api/abilities/Abilities;get(Ljava/lang/String;)Lcom/cobblemon/mod/common/api/abilities/AbilityTemplate;"
        )
    )
    private AbilityTemplate onAbilitiesGet(String name) {
        AbilityTemplate result = Abilities.get(name);
        // Only a null lookup is replaced; a found template passes through unchanged, so decoding
        // of known abilities behaves as before.
        if (result == null) {
            ZenreVio.LOGGER.warn("[ZenreVio] AbilityUpdatePacket decode: ability '{}' not found, using DUMMY", name);
            return Abilities.INSTANCE.getDUMMY();
        }
        return result;
    }
}
