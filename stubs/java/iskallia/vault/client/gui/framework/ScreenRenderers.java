// Stand-in for Vault Hunters' ScreenRenderers (elements are not drawn here).
package iskallia.vault.client.gui.framework;

public class ScreenRenderers {
    public static ScreenRenderers getImmediate() { return new ScreenRenderers(); }
}
