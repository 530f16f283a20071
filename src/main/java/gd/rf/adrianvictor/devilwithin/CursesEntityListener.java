/*
 * Sets a player on fire now and then when they take damage while wearing a worn chainmail
 * chestplate. The listener keeps the plugin's configuration, and on each damage event to a player
 * it compares the chestplate's remaining durability with a third of its maximum. When durability
 * is below that, a 1-in-20 roll sends the configured message, prefixed by
 * Text.generateRandomString(5) in angle brackets, and ignites the player.
 */
package gd.rf.adrianvictor.devilwithin;

import gd.rf.adrianvictor.lib.Color;
import gd.rf.adrianvictor.lib.Text;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityListener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.config.Configuration;

public class CursesEntityListener extends EntityListener
{
    /**
     * Read on every event that fires, so the message comes from whatever this configuration holds
     * at that moment.
     */
    Configuration config;

    /**
     * Constructor.
     *
     * @param plugin whose configuration is used
     */
    public CursesEntityListener(JavaPlugin plugin)
    {
        config = plugin.getConfiguration();
    }

    @Override
    public void onEntityDamage(EntityDamageEvent event)
    {
        // Only players have the armour inventory checked below, so any other damaged entity
        // returns here.
        if ( !(event.getEntity() instanceof Player) ) return;

        Player player = (Player) event.getEntity();
        ItemStack chestplate = player.getInventory().getChestplate();
        Random rand = new Random();

        if ( (chestplate != null) && (chestplate.getType() == Material.CHAINMAIL_CHESTPLATE) )
        {
            short maxDurability = chestplate.getType().getMaxDurability();
            short damage = chestplate.getDurability();
            // For example, a maximum of 240 with 200 damage leaves 40, which is below 240 / 3 =
            // 80, so the curse can fire.
            short remainingDurability = (short) (maxDurability - damage);

            // Integer division truncates the threshold, and rand.nextInt(20) == 0 gives a 1-in-20
            // chance per damage event.
            if ( (remainingDurability < maxDurability / 3) && (rand.nextInt(20) == 0) )
            {
                player.sendMessage("<" + Text.generateRandomString(5) + "> " + Color.formatColors(config.getString("chestplate_burn_message", "&4You won't make me disappear, until I make you.")));
                player.setFireTicks(100);
            }
        }
    }
}
