// Stand-in for the game server's API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event
{
    public enum DamageCause { CONTACT, ENTITY_ATTACK, SUFFOCATION, FALL, FIRE, FIRE_TICK, LAVA, DROWNING }

    private final Entity entity;
    private final DamageCause cause;
    /**
     * Fixed in this stub; the game's event has setDamage so listeners can change it.
     */
    private final int damage;

    public EntityDamageEvent(Entity entity, DamageCause cause, int damage)
    {
        super(Type.ENTITY_DAMAGE);
        this.entity = entity;
        this.cause = cause;
        this.damage = damage;
    }

    public Entity getEntity() { return entity; }
    public DamageCause getCause() { return cause; }
    public int getDamage() { return damage; }
}
