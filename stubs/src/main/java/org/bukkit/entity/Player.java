// Stand-in for the game server's API: messages and chat are printed.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity
{
    private final String name;
    private final PrintStream out;
    private final PlayerInventory inventory = new PlayerInventory();
    private ItemStack itemInHand;
    private int health = 20;

    public Player(String name, PrintStream out)
    {
        this.name = name;
        this.out = out;
    }

    public String getName() { return name; }
    public PlayerInventory getInventory() { return inventory; }
    public ItemStack getItemInHand() { return itemInHand; }
    public void setItemInHand(ItemStack item) { itemInHand = item; }
    public int getHealth() { return health; }
    public void setHealth(int health) { this.health = health; }

    public void sendMessage(String message) { out.println("[to " + name + "] " + message); }

    /**
     * No chat event fires here, unlike the game, where chat goes through the server's chat
     * handling.
     */
    public void chat(String message) { out.println("<" + name + "> " + message); }
}
