// Stand-in for the game server's API.
package org.bukkit.event.entity;

import org.bukkit.event.Listener;

public class EntityListener implements Listener
{
    public void onEntityDamage(EntityDamageEvent event) { }
}
