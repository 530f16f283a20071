// Stand-in for the game server's API.
package org.bukkit;

public enum Material
{
    /**
     * Only these eleven materials exist in this stub; the game's enum lists many more.
     */
    STONE(1, 0), DIAMOND_BLOCK(57, 0), DIAMOND_SWORD(276, 1561),
    CHAINMAIL_HELMET(302, 165), CHAINMAIL_CHESTPLATE(303, 240), CHAINMAIL_LEGGINGS(304, 225), CHAINMAIL_BOOTS(305, 195),
    DIAMOND_HELMET(310, 363), DIAMOND_CHESTPLATE(311, 528), DIAMOND_LEGGINGS(312, 495), DIAMOND_BOOTS(313, 429);

    private final int id;
    private final short maxDurability;

    Material(int id, int maxDurability)
    {
        this.id = id;
        this.maxDurability = (short) maxDurability;
    }

    public short getMaxDurability() { return maxDurability; }

    public static Material getMaterial(int id)
    {
        for (Material material : values())
            if (material.id == id) return material;
        return null;
    }
}
