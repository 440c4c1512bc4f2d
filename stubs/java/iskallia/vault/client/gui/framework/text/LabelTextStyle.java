// Stand-in for Vault Hunters' LabelTextStyle.
package iskallia.vault.client.gui.framework.text;

public class LabelTextStyle {
    public static LabelTextStyle defaultStyle() { return new LabelTextStyle(); }
}
