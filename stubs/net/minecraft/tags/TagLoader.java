// Stand-in for Minecraft 1.21.1's net.minecraft.tags.TagLoader (holds tag members by id; no datapack loading).
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class TagLoader {
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new HashMap<>();

    public static void add(TagKey<?> tag, ResourceLocation member) {
        MEMBERS.computeIfAbsent(tag, t -> new HashSet<>()).add(member);
    }

    public static boolean contains(TagKey<?> tag, ResourceLocation member) {
        Set<ResourceLocation> set = MEMBERS.get(tag);
        return set != null && set.contains(member);
    }
}
