// Stand-in for the game server's API: handlers for entity events, empty until overridden.
package org.bukkit.event.entity;

import org.bukkit.event.Listener;

public class EntityListener implements Listener
{
    public void onEntityDamage(EntityDamageEvent event) { }
}
