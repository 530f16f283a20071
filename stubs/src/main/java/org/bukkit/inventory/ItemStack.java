// Stand-in for the game server's API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack
{
    /**
     * Keeps no amount, unlike the game's ItemStack.
     */
    private Material type;
    private short durability;

    public ItemStack(Material type, short durability)
    {
        this.type = type;
        this.durability = durability;
    }

    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    public short getDurability() { return durability; }
    public void setDurability(short durability) { this.durability = durability; }

    public String toString() { return type + " " + durability; }
}
