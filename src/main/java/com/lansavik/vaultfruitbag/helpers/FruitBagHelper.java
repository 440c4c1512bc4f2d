package com.lansavik.vaultfruitbag.helpers;

import com.lansavik.vaultfruitbag.config.VFBConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A bag keeps an "Inventory" tag that maps fruit IDs to int counts, plus "selected" holding the
 * current fruit ID.
 */
public class FruitBagHelper {
    public static final String TAG = "Inventory";
    public static final String SELECTED = "selected";


    /**
     * Returns whether a fruit is selected in the bag
     *
     * @param bagStack
     * @return 1 if a fruit is selected in the bag, 0 otherwise
     */
    public static int isFruitSelected(ItemStack bagStack) {
        CompoundTag tag = bagStack.m_41698_(TAG);
        return tag.m_128441_(SELECTED) ? 1 : 0;
    }

    /**
     * Returns a boolean indicating if a specific fruit is in stock in the bag
     *
     * @param bagStack to verify
     * @param fruit    to be verified
     * @return true if the fruit is in stock in the bag
     */
    public static boolean hasFruit(ItemStack bagStack, Item fruit) {
        CompoundTag tag = bagStack.m_41698_(TAG);
        final String fruitID = fruit.getRegistryName().toString();
        // A stored count of 0 is treated the same as no entry.
        return tag.m_128441_(fruitID) && tag.m_128451_(fruitID) > 0;
    }

    /**
     * Returns the number of specific fruit available in the bag
     *
     * @param bagStack to be checked
     * @param fruit    to be counted
     * @return the number of the specific fruit available in the bag
     */
    public static int getFruitCount(ItemStack bagStack, Item fruit) {
        CompoundTag tag = bagStack.m_41698_(TAG);
        final String fruitID = fruit.getRegistryName().toString();
        return tag.m_128441_(fruitID) ? tag.m_128451_(fruitID) : 0;
    }

    /**
     * extracts one fruit from the bag.
     *
     * @param bagStack to extract from
     * @param fruit    to be extracted
     */
    public static void extractFruit(ItemStack bagStack, Item fruit) {
        CompoundTag tag = bagStack.m_41698_(TAG);
        final String fruitID = fruit.getRegistryName().toString();
        if (tag.m_128441_(fruitID) && tag.m_128451_(fruitID) > 0) {
            // Taking the last one writes 0, which already moves the selection on.
            setFruitStack(bagStack, fruitID, tag.m_128451_(fruitID) - 1);
        } else if (tag.m_128451_(fruitID) == 0) {
            // Asking for a fruit with no stock also moves the selection on.
            //if no fruit is left of that kind in the bag
            nextFruit(bagStack);
        }
    }

    /**
     * Writes the count. The first fruit written becomes "selected" if nothing is, even at count 0.
     * Otherwise writing 0 moves the selection on.
     */
    public static void setFruitStack(ItemStack bagStack, String fruitID, int count) {
        CompoundTag tag = bagStack.m_41698_(TAG);
        tag.m_128405_(fruitID, count);
        if (!tag.m_128441_(SELECTED)) {
            tag.m_128359_(SELECTED, fruitID);
        }else if(count == 0){
            nextFruit(bagStack);
        }
    }

    /**
     * Selects the next available fruit after the current one
     *
     * @param bagStack to change the fruit
     */
    public static ItemStack nextFruit(ItemStack bagStack) {
        CompoundTag tag = bagStack.m_41698_(TAG);
        List<String> fruits = getFruitsIdsInBag(bagStack);
        // if there's no fruit availabe
        if (fruits.isEmpty()) {
            // remove the "selected" tag
            if (tag.m_128441_(SELECTED)) {
                tag.m_128473_(SELECTED);
            }
            return bagStack;
        }
        // if no fruit selected, we select the first one
        if (!tag.m_128441_(SELECTED)) {
            tag.m_128359_(SELECTED, fruits.get(0));
            return bagStack;
        }
        // If the selected ID has no stock, indexOf gives -1, so the first fruit is chosen. With
        // [a, b, c] and c selected, index 3 wraps to 0.
        int nextIndex = fruits.indexOf(tag.m_128461_(SELECTED)) + 1;
        if (nextIndex >= fruits.size()) {
            nextIndex = 0;
        }
        tag.m_128359_(SELECTED, fruits.get(nextIndex));
        return bagStack;
    }

    /**
     * Selects the previous fruit if available
     *
     * @param bagStack to change the fruit
     */
    public static ItemStack previousFruit(ItemStack bagStack) {
        CompoundTag tag = bagStack.m_41698_(TAG);
        List<String> fruits = getFruitsIdsInBag(bagStack);
        // if there's no fruit availabe
        if (fruits.isEmpty()) {
            // remove the "selected" tag
            if (tag.m_128441_(SELECTED)) {
                tag.m_128473_(SELECTED);
            }
            return bagStack;
        }
        // if no fruit selected, we select the last one
        if (!tag.m_128441_(SELECTED)) {
            tag.m_128359_(SELECTED, fruits.get(fruits.size() - 1));
            return bagStack;
        }
        // With a selected at index 0, the result is -1 and wraps to the last fruit. An ID missing
        // from the list gives -2, which also wraps to the last.
        int previousIndex = fruits.indexOf(tag.m_128461_(SELECTED)) - 1;
        if (previousIndex < 0) {
            previousIndex = fruits.size() - 1;
        }
        tag.m_128359_(SELECTED, fruits.get(previousIndex));
        return bagStack;
    }

    /**
     * @param bagStack to pick data from
     * @return the selected fruit, null otherwise
     */
    public static Item getSelectedFruit(ItemStack bagStack) {
        CompoundTag tag = bagStack.m_41698_(TAG);
        if (tag.m_128441_(SELECTED)) {
            // Null is returned when the ID isn't registered or the item fails m_41472_().
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_(SELECTED)));
            if (item != null && item.m_41472_()) {
                return item;
            }
        }
        return null;
    }

    /**
     * returns a list of fruits in the bag.
     *
     * @param bagStack to search in
     * @return the fruit list contained in a bag
     */
    public static List<ItemStack> getFruitStacksInBag(ItemStack bagStack) {
        CompoundTag tag = bagStack.m_41698_(TAG);
        List<Item> fruits = VFBConfig.validFruits;
        // A null config list is handled here as empty. getFruitsIdsInBag checks only for empty.
        if (fruits == null || fruits.isEmpty()) {
            return new ArrayList<>();
        }
        List<ItemStack> fruitStacks = new ArrayList<>();
        fruits.forEach(fruitItem -> {
            if (fruitItem.m_41472_()) {
                String id = fruitItem.getRegistryName().toString();
                ItemStack fruit;
                if (tag.m_128441_(id)) {
                    // Fruits absent from the tag still get a zero-count stack, so every valid
                    // fruit has a slot.
                    fruit = new ItemStack(fruitItem, tag.m_128451_(id));
                } else {
                    fruit = new ItemStack(fruitItem, 0);
                }
                fruitStacks.add(fruit);
            }
        });
        return fruitStacks;
    }


    /**
     * returns a list of fruits in the bag.
     *
     * @param bagStack to search in
     * @return the list of fruits contained in a bag or an empty list of none
     */
    public static List<String> getFruitsIdsInBag(ItemStack bagStack) {
        CompoundTag tag = bagStack.m_41698_(TAG);
        List<Item> fruits = VFBConfig.validFruits;
        if (fruits.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> fruitIds = new ArrayList<>();
        fruits.forEach(fruitItem -> {
            if (fruitItem.m_41472_()) {
                String id = fruitItem.getRegistryName().toString();
                // Only IDs with a positive count are kept, in config order. This order drives
                // next/previous cycling.
                if (tag.m_128441_(id) && tag.m_128451_(id) > 0) {
                    fruitIds.add(id);
                }
            }
        });
        return fruitIds;
    }
}
