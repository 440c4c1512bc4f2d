// Stand-in for Vault Hunters' InventorySnapshotData: the accessor its inventory mixins implement.
package iskallia.vault.world.data;

public class InventorySnapshotData {
    public interface InventoryAccessor {
    }
}
