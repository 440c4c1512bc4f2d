// Stand-in for Minecraft's chat Component: a text that reads as a plain string.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message {
    String getString();

    MutableComponent m_6881_();
}
