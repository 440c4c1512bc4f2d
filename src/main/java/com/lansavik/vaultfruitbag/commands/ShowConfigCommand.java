/*
 * Adds a command with the literals "fruitbag" then "config", gated by m_6761_(2) on the source,
 * that opens the mod's common config screen. The command body only queues work through m_6937_ and
 * returns 1; the success or failure message is sent from inside that queued task.
 */
package com.lansavik.vaultfruitbag.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.simibubi.create.foundation.config.ui.ConfigHelper;
import com.simibubi.create.foundation.config.ui.SubMenuConfigScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;

public class ShowConfigCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("fruitbag").requires(commandSourceStack -> commandSourceStack.m_6761_(2))
                .then(Commands.m_82127_("config").executes(commandContext -> {
                    Minecraft.m_91087_().m_6937_(() -> {
                        try {
                            openConfigScreen();
                            // Reached only if openConfigScreen did not throw; any exception,
                            // including the one it raises when f_91074_ is null, becomes an error
                            // message carrying its text.
                            commandContext.getSource().m_81354_(new TextComponent("Opening Fruit Bag Configs"), true);
                        } catch (Exception e) {
                            commandContext.getSource().m_81352_(new TextComponent("Failed to run Fruit Bag command with error: " + e.getMessage()));
                        }
                    });

                    // This 1 does not depend on the queued task, so it does not show whether the
                    // screen actually opened.
                    return 1;
                })));
    }

    private static void openConfigScreen() throws CommandSyntaxException {
        if (Minecraft.m_91087_().f_91074_ == null)
            throw new CommandSyntaxException(null, new TextComponent("Not in single-player!"));

        // The path names the common config by mod id and section; the found screen is then passed
        // to m_91152_.
        SubMenuConfigScreen screen = SubMenuConfigScreen.find(ConfigHelper.ConfigPath.parse("vaultfruitbag:common.Common"));

        Minecraft.m_91087_().m_91152_(screen);
    }
}
