// FTB Chunks stand-in: its API and claim manager in one.
package dev.ftb.mods.ftbchunks.api;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public class FTBChunksAPI {
    public static final Map<List<Integer>, Player> CLAIMS = new HashMap<>();

    public static FTBChunksAPI api() {
        return new FTBChunksAPI();
    }

    public FTBChunksAPI getManager() {
        return this;
    }

    public boolean shouldPreventInteraction(Player actor, InteractionHand hand, BlockPos pos, Protection protection,
        Object target) {
        // Unlike FTB Chunks, ignores protection type; any other owner's claim blocks.
        Player owner = CLAIMS.get(List.of(pos.x() >> 4, pos.z() >> 4));
        return owner != null && owner != actor;
    }
}
