// Stand-in for Minecraft's Connection: the in-memory link to the integrated server's player.
package net.minecraft.network;

import net.minecraft.server.level.ServerPlayer;

public class Connection {
    public ServerPlayer player;
}
