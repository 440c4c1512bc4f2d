// Stand-in for Vault Hunters' ScreenTooltipRenderer (tooltips are not drawn here).
package iskallia.vault.client.gui.framework.render;

public class ScreenTooltipRenderer {
    public static ScreenTooltipRenderer create(Object screen) { return new ScreenTooltipRenderer(); }
}
