// Stand-in for Vault Hunters' SpiritConfig: the price of each item stack a spirit holds.
package iskallia.vault.config;

public class SpiritConfig {
    public record LevelCost(int pricePerStack) {
    }
}
