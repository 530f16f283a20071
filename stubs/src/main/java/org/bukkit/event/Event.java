// Stand-in for the game server's API: events are handed to the listeners of their type.
package org.bukkit.event;

public abstract class Event
{
    public enum Type { PLAYER_MOVE, PLAYER_BED_ENTER, PLAYER_INTERACT, ENTITY_DAMAGE }

    public enum Priority { Normal }

    private final Type type;
    private boolean cancelled;

    protected Event(Type type) { this.type = type; }

    public Type getType() { return type; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
