// Stand-in for the game server's API: keeps listeners by event type, in order.
package org.bukkit.plugin;

import java.util.*;

import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
    private final Map<Event.Type, List<Listener>> listeners = new EnumMap<>(Event.Type.class);

    public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, JavaPlugin plugin)
    {
        // Priority and plugin are ignored, so listeners run in registration order, whereas the
        // game sorts them by priority.
        listeners.computeIfAbsent(type, key -> new ArrayList<>()).add(listener);
    }

    public void callEvent(Event event)
    {
        for (Listener listener : listeners.getOrDefault(event.getType(), List.of()))
        {
            switch (event.getType())
            {
            case ENTITY_DAMAGE -> ((EntityListener) listener).onEntityDamage((EntityDamageEvent) event);
            case PLAYER_MOVE -> ((PlayerListener) listener).onPlayerMove((PlayerMoveEvent) event);
            case PLAYER_BED_ENTER -> ((PlayerListener) listener).onPlayerBedEnter((PlayerBedEnterEvent) event);
            case PLAYER_INTERACT -> ((PlayerListener) listener).onPlayerInteract((PlayerInteractEvent) event);
            }
        }
    }
}
