// Stand-in for the game server's API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerBedEnterEvent extends PlayerEvent
{
    public PlayerBedEnterEvent(Player player) { super(Type.PLAYER_BED_ENTER, player); }
}
