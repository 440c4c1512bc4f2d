// Stand-in for Minecraft's CompoundTag: named int, string, boolean and compound values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public boolean m_128441_(String key) { return values.containsKey(key); }
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public void m_128473_(String key) { values.remove(key); }

    public CompoundTag m_128469_(String key) {
        // Here a missing key stores a new tag and other values throw; the game's getCompound
        // returns an unstored empty tag for both.
        return (CompoundTag) values.computeIfAbsent(key, k -> new CompoundTag());
    }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag tag ? tag.m_6426_() : v));
        return copy;
    }

    @Override
    public boolean equals(Object other) { return other instanceof CompoundTag tag && values.equals(tag.values); }
    @Override
    public int hashCode() { return values.hashCode(); }
    @Override
    public String toString() { return values.toString(); }
}
