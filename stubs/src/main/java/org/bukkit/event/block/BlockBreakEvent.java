// Bukkit API stand-in, to run the plug-in where no server is.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockBreakEvent {
    private final Block block;
    private final Player player;
    private boolean dropItems = true;
    private boolean cancelled;

    public BlockBreakEvent(Block block, Player player) {
        this.block = block;
        this.player = player;
    }

    public Block getBlock() { return block; }

    public Player getPlayer() { return player; }

    // Tells the server's side whether to drop the block's own drops.
    public boolean isDropItems() { return dropItems; }

    public void setDropItems(boolean dropItems) { this.dropItems = dropItems; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
