// Stand-in for Minecraft's FriendlyByteBuf over a Netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private final ByteBuf source = Unpooled.buffer();

    public void writeInt(int value) { source.writeInt(value); }
    public int readInt() { return source.readInt(); }
    public void writeBoolean(boolean value) { source.writeBoolean(value); }
    public boolean readBoolean() { return source.readBoolean(); }
    public void m_130068_(Enum<?> value) { writeInt(value.ordinal()); }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[readInt()]; }

    /**
     * Lengths are four-byte ints, unchecked; the game's writeUtf writes a VarInt length and
     * rejects over-long strings.
     */
    public void m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        source.writeBytes(bytes);
    }

    public String m_130277_() {
        byte[] bytes = new byte[readInt()];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * limitedTag is ignored; the game writes the item's numeric id, a one-byte count and the tag
     * as NBT.
     */
    public void writeItemStack(ItemStack stack, boolean limitedTag) {
        writeBoolean(!stack.m_41619_());
        if (stack.m_41619_()) return;
        m_130070_(stack.m_41720_().getRegistryName().toString());
        writeInt(stack.m_41613_());
        writeBoolean(stack.tag != null);
        if (stack.tag != null) writeTag(stack.tag);
    }

    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(m_130277_())), readInt());
        if (readBoolean()) stack.tag = readTag();
        return stack;
    }

    private void writeTag(CompoundTag tag) {
        writeInt(tag.values.size());
        for (Map.Entry<String, Object> entry : tag.values.entrySet()) {
            m_130070_(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof Integer i) { writeInt(0); writeInt(i); }
            else if (value instanceof String s) { writeInt(1); m_130070_(s); }
            else if (value instanceof Boolean b) { writeInt(2); writeBoolean(b); }
            else { writeInt(3); writeTag((CompoundTag) value); }
        }
    }

    private CompoundTag readTag() {
        CompoundTag tag = new CompoundTag();
        for (int n = readInt(); n > 0; n--) {
            String key = m_130277_();
            int type = readInt();
            tag.values.put(key, type == 0 ? (Object) readInt() : type == 1 ? m_130277_() : type == 2 ? (Object) readBoolean() : readTag());
        }
        return tag;
    }
}
