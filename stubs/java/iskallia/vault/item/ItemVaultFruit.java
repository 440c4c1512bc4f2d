// Stand-in for Vault Hunters' ItemVaultFruit: a food eaten in its own time, adding vault time.
package iskallia.vault.item;

import iskallia.vault.init.ModItems;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemVaultFruit extends Item {
    public static final FoodProperties VAULT_FRUIT_FOOD = new FoodProperties(1);
    private final int useDuration;
    private final int extraVaultSeconds;

    public ItemVaultFruit(int useDuration, int extraVaultSeconds) {
        super(new Properties().m_41491_(ModItems.VAULT_MOD_GROUP).m_41489_(VAULT_FRUIT_FOOD));
        this.useDuration = useDuration;
        this.extraVaultSeconds = extraVaultSeconds;
    }

    @Override
    public int m_8105_(ItemStack stack) { return useDuration; }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Adds seconds on either side, in or out of a vault; the real fruit adds them only to a
        // running vault.
        if (entity instanceof Player player) player.vaultSeconds += extraVaultSeconds;
        return super.m_5922_(stack, level, entity);
    }
}
