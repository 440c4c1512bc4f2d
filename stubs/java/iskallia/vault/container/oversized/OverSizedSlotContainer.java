// Stand-in for Vault Hunters' OverSizedSlotContainer: a menu opened by a player.
package iskallia.vault.container.oversized;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public abstract class OverSizedSlotContainer extends AbstractContainerMenu {
    protected OverSizedSlotContainer(MenuType<?> menuType, int id, Player player) {
        super(menuType, id);
    }
}
