// Stand-in for Minecraft's ServerPlayer: a player with its connection.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_;

    /**
     * The game assigns the connection after construction, not here.
     */
    public ServerPlayer(Level level, GameProfile profile, ServerGamePacketListenerImpl connection) {
        super(level, profile);
        this.f_8906_ = connection;
    }
}
