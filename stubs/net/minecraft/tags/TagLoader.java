// Stand-in for Minecraft 1.21.1's net.minecraft.tags.TagLoader: holds tag members by id. A tag's
// members are read once, on first use, from every data/<namespace>/tags/<registry>/<path>.json on
// the class path (other tags named with '#' are followed), as the game's data pack loading would.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class TagLoader {
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new HashMap<>();

    public static synchronized void add(TagKey<?> tag, ResourceLocation member) {
        members(tag).add(member);
    }

    public static synchronized boolean contains(TagKey<?> tag, ResourceLocation member) {
        return members(tag).contains(member);
    }

    private static Set<ResourceLocation> members(TagKey<?> tag) {
        Set<ResourceLocation> known = MEMBERS.get(tag);
        if (known != null) {
            return known;
        }
        Set<ResourceLocation> members = new HashSet<>();
        MEMBERS.put(tag, members);
        String file = "data/" + tag.location().getNamespace() + "/tags/" + tag.registry().location().getPath() + "/"
                + tag.location().getPath() + ".json";
        try {
            Enumeration<URL> urls = TagLoader.class.getClassLoader().getResources(file);
            for (URL url : Collections.list(urls)) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    // All matching files are merged and 'replace' is ignored, unlike the game,
                    // where replace:true drops entries from earlier packs.
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        // An object entry's 'required' flag is ignored, so its id is always added.
                        String id = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                        if (id.startsWith("#")) {
                            members.addAll(members(TagKey.create(tag.registry(), ResourceLocation.parse(id.substring(1)))));
                        } else {
                            members.add(ResourceLocation.parse(id));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read tag " + file, e);
        }
        return members;
    }
}
