package gd.rf.adrianvictor.devilwithin;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityListener;

public class EnchantingEntityListener extends EntityListener{
	/**
	 * Every rule here only ever cancels and never uncancels, so any one matching rule is enough.
	 */
	public void onEntityDamage(EntityDamageEvent event) {
		if (!(event.getEntity() instanceof Player)) {
			return;
		}
		Player player = (Player) event.getEntity();
		
		double damage = event.getDamage();
		double health = player.getHealth();
		DamageCause cause = event.getCause();
		
		//If damage type is common and player is wearing full chainmail armor, avoid damage
		if ((cause==DamageCause.FALL || cause==DamageCause.DROWNING 
				|| cause==DamageCause.FIRE_TICK || cause==DamageCause.FIRE
				|| cause==DamageCause.CONTACT || cause==DamageCause.LAVA
				|| cause==DamageCause.SUFFOCATION) &&
				isWearing(player, Material.CHAINMAIL_HELMET)
				&& isWearing(player, Material.CHAINMAIL_CHESTPLATE) 
				&& isWearing(player, Material.CHAINMAIL_LEGGINGS) 
				&& isWearing(player, Material.CHAINMAIL_BOOTS)) {
			event.setCancelled(true);
		}
			
		// Single pieces only protect against hits that would not kill. The full-set check above
		// runs first, so a full set cancels even lethal damage.
		if(damage >= health) {
			return;
		}
		
		if(cause == DamageCause.FALL 
				&& isWearing(player, Material.CHAINMAIL_BOOTS)) {
			event.setCancelled(true);
		}
		
		if(cause == DamageCause.DROWNING 
				&& isWearing(player, Material.CHAINMAIL_HELMET)) {
			event.setCancelled(true);
		}
		
		if((cause == DamageCause.FIRE_TICK 
				|| cause == DamageCause.LAVA) 
				&& isWearing(player, Material.CHAINMAIL_CHESTPLATE)) {
			// The chestplate is non-null here because isWearing just matched it.
			short maxDurability = player.getInventory().getChestplate().getType().getMaxDurability(); 
			short armorDamage = player.getInventory().getChestplate().getDurability();
			short remainingDurability = (short) (maxDurability - armorDamage);
			Random random = new Random();
			// Below a third of durability left, the chestplate blocks half the time; at a third
			// or more (integer division, e.g. 80 of 240), always.
			if(remainingDurability < maxDurability / 3 && random.nextInt(2) == 0) {
				event.setCancelled(true);
			} else if (remainingDurability >= maxDurability / 3) {
				event.setCancelled(true);
			}
		}
		
		if(cause == DamageCause.CONTACT
				&& isWearing(player, Material.CHAINMAIL_LEGGINGS)) {
			Random random = new Random();
			// Cancels roughly half of contact hits.
			if(random.nextInt(2) == 1) {
				event.setCancelled(true);
			}
		}

	}
	
	/**
	 * Checks if a player is wearing a specific item
	 * 
	 * @param player the player to check
	 * @param piece the piece of clothing to check
	 * @return true if the player is wearing the given piece of clothing
	 */
	private boolean isWearing(Player player, Material piece) {
		// Any material other than the four chainmail pieces yields false.
		switch(piece) {
		case CHAINMAIL_HELMET:
			if(player.getInventory().getHelmet() != null 
					&& player.getInventory().getHelmet().getType() == piece) {
				return true;
			}
			return false;
		case CHAINMAIL_CHESTPLATE:
			if(player.getInventory().getChestplate() != null 
					&& player.getInventory().getChestplate().getType() == piece) {
				return true;
			}
			return false;
		case CHAINMAIL_LEGGINGS:
			if(player.getInventory().getLeggings() != null 
					&& player.getInventory().getLeggings().getType() == piece) {
				return true;
			}
			return false;
		case CHAINMAIL_BOOTS:
			if(player.getInventory().getBoots() != null 
					&& player.getInventory().getBoots().getType() == piece) {
				return true;
			}
			return false;
		}
		return false;
	}
}
