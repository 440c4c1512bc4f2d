/*
 * Puts a picked-up fruit stack into the first fruit bag found in the player's inventory list. The
 * bag's item-handler capability receives the stack. The slot index is the fruit's position in
 * VFBConfig.validFruits. The picked-up stack's count is then set to whatever did not fit.
 */
package com.lansavik.vaultfruitbag.helpers;

import com.lansavik.vaultfruitbag.VFBRegistry;
import com.lansavik.vaultfruitbag.config.VFBConfig;

import java.util.Optional;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class InventoryHelper {

	public static boolean try_pickupFruitsToBag(ItemStack itemStack, Inventory inv) {
		Optional<ItemStack> possiblebag = inv.f_35974_.stream().filter(stack -> stack.m_150930_(VFBRegistry.FRUIT_BAG)).findFirst();
		if (possiblebag.isEmpty()) {
			return false;
		}
		ItemStack bag = possiblebag.get();

		// If the bag has no item handler capability, the picked-up stack is left as it was.
		bag.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(bagHandler -> handleBag(itemStack, bagHandler));

		// True only when the bag took the whole stack.
		if (itemStack.m_41619_()) {
			return true;
		}
		return false;
	}

	private static void handleBag(ItemStack fruit, IItemHandler iItemHandler) {
		// If the item is not a configured fruit, the remainder stays the stack itself, so its
		// count does not change.
		ItemStack remainder = fruit;
		for (int i = 0; i < VFBConfig.validFruits.size(); i++) {
			Item item = VFBConfig.validFruits.get(i);
			if (fruit.m_41720_() == item) {
				remainder = iItemHandler.insertItem(i, fruit, false);
				break;
			}
		}
		fruit.m_41764_(remainder.m_41613_());
	}

}
