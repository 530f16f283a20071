// Stand-in for the game server's API.
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class Entity
{
    private int fireTicks;
    private Vector velocity = new Vector(0, 0, 0);

    public int getFireTicks() { return fireTicks; }
    /**
     * Only stores the count; unlike the game, nothing burns.
     */
    public void setFireTicks(int ticks) { fireTicks = ticks; }
    public Vector getVelocity() { return velocity; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
}
