/*
 * Checks that the mod's items and blocks have English names and that each enchantment key in
 * FmEnchantments is loaded and named. The language file is read once from the test class path as
 * JSON. Its keys are looked up as a prefix plus namespace-dot-path. Only ids in the mod's own
 * namespace are checked, so vanilla and host content are skipped.
 */
package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.lang.reflect.Field;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import org.junit.jupiter.api.Test;

class ResourcesTest {
    /**
     * Turns an id into the dotted form used in language keys; for example, a:b_c gives a.b_c.
     */
    private static String key(ResourceLocation id) {
        return id.getNamespace() + "." + id.getPath();
    }

    @Test
    void everyRegisteredThingIsNamedAndEveryEnchantmentLoadsFromData() throws Exception {
        Game.start();
        JsonObject lang;
        // If the language file is missing, the stream is null, so the test fails here with a
        // NullPointerException rather than an assertion.
        try (Reader reader = new InputStreamReader(ResourcesTest.class.getClassLoader()
                .getResourceAsStream("assets/forbiddenmagic/lang/en_us.json"), StandardCharsets.UTF_8)) {
            lang = JsonParser.parseReader(reader).getAsJsonObject();
        }
        List<String> unnamed = new ArrayList<>();
        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) {
            // An item passes with either an item. or a block. key, so a block item named only
            // under block. is accepted.
            if (id.getNamespace().equals(ForbiddenMagic.MODID) && !lang.has("item." + key(id))
                    && !lang.has("block." + key(id))) {
                unnamed.add(id.toString());
            }
        }
        for (ResourceLocation id : BuiltInRegistries.BLOCK.keySet()) {
            if (id.getNamespace().equals(ForbiddenMagic.MODID) && !lang.has("block." + key(id))) {
                unnamed.add(id.toString());
            }
        }
        // Comparing with an empty list makes a failure print every unnamed id at once instead of
        // stopping at the first.
        assertEquals(List.of(), unnamed);

        // getFields gives only public fields, including inherited ones. Each ResourceKey field is
        // read with get(null), so it must be static.
        for (Field field : FmEnchantments.class.getFields()) {
            if (field.getType() == ResourceKey.class) {
                @SuppressWarnings("unchecked")
                ResourceKey<Enchantment> key = (ResourceKey<Enchantment>) field.get(null);
                // Enchantments come from data, so this proves the data entry behind each key was
                // loaded. The key text labels a failure.
                assertTrue(Game.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(key).isPresent(), key.toString());
                assertTrue(lang.has("enchantment." + key(key.location())), key.toString());
            }
        }
    }
}
