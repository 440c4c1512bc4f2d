// Stand-in for Vault Hunters' ModGearAttributes: the soulbound attribute and how it reads.
package iskallia.vault.init;

import net.minecraft.network.chat.Style;

public class ModGearAttributes {
    public static final GearAttribute SOULBOUND = new GearAttribute("soulbound", "Soulbound", Style.f_131099_.m_178520_(0x9B59B6));

    public record GearAttribute(String id, String getModifierName, Style getColoredTextStyle) {
        public GearAttribute getReader() { return this; }
    }
}
