/*
 * Cancels a vein-mining mod's per-block destroy call before it runs whenever FTB Chunks claim
 * protection would stop the player editing that block, so each block in a vein is judged on its
 * own position.
 */
package dev.obbemex.claims;

import dev.ftb.mods.ftbchunks.api.FTBChunksAPI;
import dev.ftb.mods.ftbchunks.api.Protection;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a claim check per vein member so blocks in claimed chunks are not broken.
 * Target: de.miraculixx.veinminer.event.VeinMinerEvent
 */
@Mixin(targets = "de.miraculixx.veinminer.event.VeinMinerEvent", remap = false)
public abstract class VeinminerClaimMixin {
    /**
     * Injecting at HEAD with cancellable set lets cancel() return before any of the target body
     * runs.
     */
    @Inject(
        method = "destroyBlock",
        at = @At("HEAD"),
        cancellable = true,
        remap = false
    )
    private void obbemex$protectEachBlock(
        BlockState blockState,
        ItemStack itemStack,
        Level level,
        BlockPos blockPos,
        Player player,
        BlockPos origin,
        CallbackInfo ci
    ) {
        // Players that are not server players are never checked, so their destroy proceeds
        // unchanged.
        if (player instanceof ServerPlayer) {
            // Tests blockPos, the block about to break, rather than origin, so a vein started
            // outside a claim still stops at claimed chunks.
            if (FTBChunksAPI.api().getManager().shouldPreventInteraction(player, InteractionHand.MAIN_HAND, blockPos,
                Protection.EDIT_BLOCK, null)) {
                // Skips only this one block's destroy call.
                ci.cancel();
            }
        }
    }
}
