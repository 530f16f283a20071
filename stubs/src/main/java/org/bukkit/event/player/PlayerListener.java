// Stand-in for the game server's API.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

/**
 * Only three of the game's handler methods exist in this stub.
 */
public class PlayerListener implements Listener
{
    public void onPlayerMove(PlayerMoveEvent event) { }
    public void onPlayerBedEnter(PlayerBedEnterEvent event) { }
    public void onPlayerInteract(PlayerInteractEvent event) { }
}
