// Stand-in for Minecraft's CommandSourceStack: who runs a command, and its feedback.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    private final int permissionLevel;
    public final List<String> messages = new ArrayList<>();

    public CommandSourceStack(int permissionLevel) { this.permissionLevel = permissionLevel; }

    public boolean m_6761_(int level) { return permissionLevel >= level; }
    /**
     * Always recorded here; the game's sendSuccess skips the message when feedback is silenced.
     */
    public void m_81354_(Component message, boolean allowLogging) { messages.add(message.getString()); }
    public void m_81352_(Component message) { messages.add("[failure] " + message.getString()); }
}
