// Stand-in for Minecraft 1.21.1's net.minecraft.nbt.CompoundTag (host API, not rebuilt).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public boolean contains(String key) { return tags.containsKey(key); }

    public void remove(String key) { tags.remove(key); }

    public void putInt(String key, int value) { tags.put(key, value); }

    public void putBoolean(String key, boolean value) { tags.put(key, value); }

    public void putString(String key, String value) { tags.put(key, value); }

    /**
     * Only putInt values read back; Minecraft reads any numeric tag, so putBoolean(true) gives 1
     * there, 0 here.
     */
    public int getInt(String key) { return tags.get(key) instanceof Integer i ? i : 0; }

    public boolean getBoolean(String key) { return tags.get(key) instanceof Boolean b && b; }

    public String getString(String key) { return tags.get(key) instanceof String s ? s : ""; }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.tags.putAll(tags);
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag t && t.tags.equals(tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }
}
