/*
 * Applies two curses tied to worn chainmail that has dropped below a third of its maximum
 * durability, with both handlers reading the plugin's configuration. On each move event, worn
 * leggings give a 50% chance that the player's current velocity is scaled down to between 30% and
 * 70%. On entering a bed, a worn helmet cancels the sleep, can make the player chat a configured
 * line, and sends them a configured message.
 */
package gd.rf.adrianvictor.devilwithin;

import gd.rf.adrianvictor.lib.Color;
import gd.rf.adrianvictor.lib.Text;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.bukkit.util.config.Configuration;

public class CursesPlayerListener extends PlayerListener
{
    Configuration config;

    public CursesPlayerListener(JavaPlugin plugin)
    {
        config = plugin.getConfiguration();
    }

    @Override
    public void onPlayerMove(PlayerMoveEvent event)
    {
        Player player = event.getPlayer();
        // A new Random is created on every move event.
        Random rand = new Random();
        ItemStack leggings = player.getInventory().getLeggings();

        if ( (leggings != null) && (leggings.getType() == Material.CHAINMAIL_LEGGINGS) )
        {
            short maxDurability = leggings.getType().getMaxDurability();
            short damage = leggings.getDurability();
            short remainingDurability = (short) (maxDurability - damage);

            // The same below-a-third test as the other curses, here passed on half of the move
            // events through nextBoolean.
            if ( (remainingDurability < maxDurability / 3) && rand.nextBoolean() )
            {
                Vector velocity = player.getVelocity();
                // Falls in [0.3, 0.7). For example, nextDouble() = 0.5 gives 0.3 + 0.2 = 0.5,
                // which halves the velocity.
                double slowFactor = 0.3 + (rand.nextDouble() * 0.4);
                player.setVelocity(velocity.multiply(slowFactor));
            }
        }
    }

    @Override
    public void onPlayerBedEnter(PlayerBedEnterEvent event)
    {
        Player player = event.getPlayer();
        ItemStack helmet = player.getInventory().getHelmet();

        if ( (helmet != null) && (helmet.getType() == Material.CHAINMAIL_HELMET) )
        {
            short maxDurability = helmet.getType().getMaxDurability();
            short damage = helmet.getDurability();
            short remainingDurability = (short) (maxDurability - damage);

            // There is no random roll here, so every bed entry is blocked once the helmet crosses
            // the threshold.
            if (remainingDurability < maxDurability / 3)
            {
                // Broadcasting defaults to on; player.chat sends the line as if the player typed
                // it.
                if (config.getBoolean("enable_insomnia_player_message_broadcast", true))
                    player.chat(config.getString("insomnia_player_message", "I can't sleep."));

                player.sendMessage("<" + Text.generateRandomString(5) + "> " + Color.formatColors(config.getString("insomnia_message", "&4Can't sleep. Can't breathe. Won't get no piece with me.")));
                // Cancelling the event keeps the player out of the bed.
                event.setCancelled(true);
            }
        }
    }
}
