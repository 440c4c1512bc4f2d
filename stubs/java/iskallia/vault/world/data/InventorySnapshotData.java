// Stand-in for Vault Hunters' InventorySnapshotData.
package iskallia.vault.world.data;

public class InventorySnapshotData {
    public interface InventoryAccessor {
    }
}
