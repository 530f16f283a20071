// Stand-in for the game server's API: keeps listeners by event type and hands each event to them.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityListener;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
    private final Map<Event.Type, List<Listener>> listeners = new EnumMap<>(Event.Type.class);

    public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, JavaPlugin plugin)
    {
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
