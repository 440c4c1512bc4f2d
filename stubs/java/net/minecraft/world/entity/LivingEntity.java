// Stand-in for Minecraft's LivingEntity: the level it lives in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity {
    public final Level f_19853_;

    public LivingEntity(Level level) { this.f_19853_ = level; }
}
