package gd.rf.adrianvictor.devilwithin;

import gd.rf.adrianvictor.lib.Color;
import gd.rf.adrianvictor.lib.ConfigurationEx;
import gd.rf.adrianvictor.lib.Text;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Listens for clicks on the configured block and turns held diamond armour into the chainmail
 * piece for the same slot. Items other than the four diamond pieces are left unchanged.
 */
public class Enchanting extends PlayerListener {

	// Configuration
	int configEnchantBlockID;
	String helmetMessage;
	String chestplateMessage;
	String leggingsMessage;
	String bootsMessage;
	ConfigurationEx config;

	/**
	 * Settings are read once here, so config edits only take effect when a new listener is built.
	 */
	public Enchanting(JavaPlugin plugin) {

		// Get enchanting block ID from the configuration file
		configEnchantBlockID = plugin.getConfiguration().getInt("enchant_block", 57);
		
		// Get messages from the configuration file
		helmetMessage = plugin.getConfiguration().getString("helmet_message", "&4I\u2019m underneath your skin.");
		chestplateMessage = plugin.getConfiguration().getString("chestplate_message", "&4I'm gonna make you suffer.");
		leggingsMessage = plugin.getConfiguration().getString("leggings_message", "&4You'll never know what hit you.");
		bootsMessage = plugin.getConfiguration().getString("boots_message", "&4Look what you made of me.");

	}

	public void onPlayerInteract(PlayerInteractEvent event) {

		// Verify if the clicked block is not null
		if (event.getClickedBlock() == null) {
			return;
		}

		Material clickedBlockType = event.getClickedBlock().getType();

		// Verify if the clicked block type is null
		if (clickedBlockType == null) {
			return;
		}

		ItemStack item = event.getItem();

		// Verify if the clicked item is null
		if (item == null) {
			return;
		}

		// Read before the type changes and written back after it, so the item keeps its damage
		// value.
		short durability = item.getDurability();

		Player player = event.getPlayer();

		// Verify if the player is not null
		if (player == null) {
			return;
		}

		// The switch uses the in-hand item's type, but the changes go to the event's item.
		Material clickedItemType = player.getItemInHand().getType();

		// If there is a click on the enchant block
		if (clickedBlockType == Material.getMaterial(configEnchantBlockID)) {

			// Verify which type of armor it is held in hand and downgrade it
			switch (clickedItemType) {
			case DIAMOND_HELMET:
				item.setType(Material.CHAINMAIL_HELMET);
				item.setDurability(durability);
				// Formatted as "<name> message" with a random 5-character name.
				player.sendMessage("<" + Text.generateRandomString(5) + "> " + Color.formatColors(helmetMessage));
				break;
			case DIAMOND_CHESTPLATE:
				item.setType(Material.CHAINMAIL_CHESTPLATE);
				item.setDurability(durability);
				player.sendMessage("<" + Text.generateRandomString(5) + "> " + Color.formatColors(chestplateMessage));
				break;
			case DIAMOND_LEGGINGS:
				item.setType(Material.CHAINMAIL_LEGGINGS);
				item.setDurability(durability);
				player.sendMessage("<" + Text.generateRandomString(5) + "> " + Color.formatColors(leggingsMessage));
				break;
			case DIAMOND_BOOTS:
				item.setType(Material.CHAINMAIL_BOOTS);
				item.setDurability(durability);
				player.sendMessage("<" + Text.generateRandomString(5) + "> " + Color.formatColors(bootsMessage));
				break;
			}
		}
	}
}
