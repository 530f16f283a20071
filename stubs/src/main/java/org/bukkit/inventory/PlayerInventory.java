// Stand-in for the game server's API.
package org.bukkit.inventory;

public class PlayerInventory
{
    /**
     * Armour slots only; the game's inventory holds other items too.
     */
    private ItemStack helmet, chestplate, leggings, boots;

    public ItemStack getHelmet() { return helmet; }
    public void setHelmet(ItemStack item) { helmet = item; }
    public ItemStack getChestplate() { return chestplate; }
    public void setChestplate(ItemStack item) { chestplate = item; }
    public ItemStack getLeggings() { return leggings; }
    public void setLeggings(ItemStack item) { leggings = item; }
    public ItemStack getBoots() { return boots; }
    public void setBoots(ItemStack item) { boots = item; }
}
