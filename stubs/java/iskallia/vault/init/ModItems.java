// Stand-in for Vault Hunters' ModItems: its creative tab and its vault fruits.
package iskallia.vault.init;

import iskallia.vault.item.ItemVaultFruit;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
    public static final CreativeModeTab VAULT_MOD_GROUP = new CreativeModeTab("the_vault");

    public static void registerFruits() {
        String[] fruits = {"sweet_kiwi", "grapes", "bitter_lemon", "mango", "sour_orange", "star_fruit", "mystic_pear"};
        for (int i = 0; i < fruits.length; i++) {
            ForgeRegistries.ITEMS.register(new ItemVaultFruit(16 + 8 * (i % 3), 10 * (i + 1)).setRegistryName("the_vault:" + fruits[i]));
        }
    }
}
