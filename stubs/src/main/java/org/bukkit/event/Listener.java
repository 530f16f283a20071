// Stand-in for the game server's API: anything that listens for events.
package org.bukkit.event;

public interface Listener
{
}
