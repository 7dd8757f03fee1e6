/*
 * Checks that the claim mixin cancels a break in someone else's chunk, calling its handler by
 * reflection with a cancellable callback.
 */
package dev.obbemex.claims;

import dev.ftb.mods.ftbchunks.api.FTBChunksAPI;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class VeinminerClaimMixinTest {
    // Plays the loader at the head of destroyBlock: the block breaks unless cancelled.
    static boolean breaks(Player player, int x) throws Exception {
        var handler = VeinminerClaimMixin.class.getDeclaredMethods()[0];
        handler.setAccessible(true);
        var ci = new CallbackInfo("destroyBlock", true);
        handler.invoke(new VeinminerClaimMixin() {}, null, null, null, new BlockPos(x, 0, 0), player, null, ci);
        return !ci.isCancelled();
    }

    public void testVeinSparesClaimedChunk() throws Exception {
        FTBChunksAPI.CLAIMS.put(List.of(1, 0), new Player());
        var miner = new ServerPlayer();
        // x=15 is chunk 15>>4=0, unclaimed; x=16 is chunk 1, owned by another Player, so the miner
        // is stopped but a plain Player must still break.
        assert breaks(miner, 15) && !breaks(miner, 16) && breaks(new Player(), 16);
    }
}
