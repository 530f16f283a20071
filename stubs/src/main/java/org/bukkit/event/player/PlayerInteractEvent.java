// Stand-in for the game server's API: the clicked block is null for air.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent
{
    private final Block clickedBlock;

    public PlayerInteractEvent(Player player, Block clickedBlock)
    {
        super(Type.PLAYER_INTERACT, player);
        this.clickedBlock = clickedBlock;
    }

    public ItemStack getItem() { return getPlayer().getItemInHand(); }
    public Block getClickedBlock() { return clickedBlock; }
}
