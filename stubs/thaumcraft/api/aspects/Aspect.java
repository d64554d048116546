// Stand-in for Thaumcraft 4 (tc4modern port) thaumcraft.api.aspects.Aspect (host API, not rebuilt).
package thaumcraft.api.aspects;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import net.minecraft.resources.ResourceLocation;

public class Aspect {
    public static LinkedHashMap<String, Aspect> aspects = new LinkedHashMap<>();

    /**
     * Only some of Thaumcraft 4's aspects are defined here. Others, such as gelum and metallum,
     * are absent, so getAspect returns null for their tags.
     */
    public static final Aspect AIR = builtin("aer", 0xFFFF7E);
    public static final Aspect EARTH = builtin("terra", 0x56C000);
    public static final Aspect FIRE = builtin("ignis", 0xFF5A01);
    public static final Aspect WATER = builtin("aqua", 0x3CD4FC);
    public static final Aspect ORDER = builtin("ordo", 0xD5D4EC);
    public static final Aspect ENTROPY = builtin("perditio", 0x404040);

    public static final Aspect VOID = builtin("vacuos", 0x888888, AIR, ENTROPY);
    public static final Aspect LIGHT = builtin("lux", 0xFFF663, AIR, FIRE);
    public static final Aspect MOTION = builtin("motus", 0xCDCCF4, AIR, ORDER);
    public static final Aspect POISON = builtin("venenum", 0x89F000, WATER, ENTROPY);
    public static final Aspect CRYSTAL = builtin("vitreus", 0x80FFFF, EARTH, ORDER);
    public static final Aspect LIFE = builtin("victus", 0xDE0005, WATER, EARTH);
    public static final Aspect ENERGY = builtin("potentia", 0xC0FFFF, ORDER, FIRE);
    public static final Aspect DARKNESS = builtin("tenebrae", 0x222222, VOID, LIGHT);
    public static final Aspect DEATH = builtin("mortuus", 0x887788, LIFE, ENTROPY);
    public static final Aspect FLIGHT = builtin("volatus", 0xE7E7D7, AIR, MOTION);
    public static final Aspect TRAP = builtin("vinculum", 0x9A8080, MOTION, ENTROPY);
    public static final Aspect SLIME = builtin("limus", 0x01F800, LIFE, WATER);
    public static final Aspect PLANT = builtin("herba", 0x01AC00, LIFE, EARTH);
    public static final Aspect TREE = builtin("arbor", 0x876531, AIR, PLANT);
    public static final Aspect HUNGER = builtin("fames", 0x9A0305, LIFE, VOID);
    public static final Aspect BEAST = builtin("bestia", 0x9F6409, MOTION, LIFE);
    public static final Aspect FLESH = builtin("corpus", 0xEE478D, DEATH, BEAST);
    public static final Aspect SOUL = builtin("spiritus", 0xEBEBFB, LIFE, DEATH);
    public static final Aspect MIND = builtin("cognitio", 0xFFC2B3, FIRE, SOUL);
    public static final Aspect SENSES = builtin("sensus", 0x0FD9FF, AIR, SOUL);
    public static final Aspect MAN = builtin("humanus", 0xFFD7C0, BEAST, MIND);
    public static final Aspect GREED = builtin("lucrum", 0xE6BE44, MAN, HUNGER);
    public static final Aspect TOOL = builtin("instrumentum", 0x4040EE, MAN, ORDER);
    public static final Aspect CRAFT = builtin("fabrico", 0x809D80, MAN, TOOL);
    public static final Aspect MECHANISM = builtin("machina", 0x8080A0, MOTION, TOOL);
    public static final Aspect WEAPON = builtin("telum", 0xC05050, TOOL, FIRE);
    public static final Aspect CLOTH = builtin("pannus", 0xEAEAC2, TOOL, BEAST);
    public static final Aspect MAGIC = builtin("praecantatio", 0x9700C0, VOID, ENERGY);
    public static final Aspect AURA = builtin("auram", 0xFFC0FF, MAGIC, AIR);
    public static final Aspect TAINT = builtin("vitium", 0x800080, MAGIC, ENTROPY);
    public static final Aspect ELDRITCH = builtin("alienis", 0x805080, VOID, DARKNESS);

    private final String tag;
    private final Aspect[] components;
    private final int color;
    private final ResourceLocation image;
    private final int blend;

    public Aspect(String tag, int color, Aspect[] components, ResourceLocation image, int blend) {
        if (aspects.containsKey(tag)) {
            throw new IllegalArgumentException(tag + " already registered!");
        }
        this.tag = tag;
        this.components = components;
        this.color = color;
        this.image = image;
        this.blend = blend;
        aspects.put(tag, this);
    }

    private static Aspect builtin(String tag, int color, Aspect... components) {
        return new Aspect(tag, color, components,
                ResourceLocation.fromNamespaceAndPath("thaumcraft", "textures/aspects/" + tag + ".png"), 1);
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return Character.toUpperCase(tag.charAt(0)) + tag.substring(1);
    }

    public Aspect[] getComponents() {
        return components;
    }

    public int getColor() {
        return color;
    }

    public ResourceLocation getImage() {
        return image;
    }

    public int getBlend() {
        return blend;
    }

    public boolean isPrimal() {
        return components == null || components.length == 0;
    }

    public static Aspect getAspect(String tag) {
        return aspects.get(tag);
    }

    public static ArrayList<Aspect> getPrimalAspects() {
        ArrayList<Aspect> primals = new ArrayList<>();
        for (Aspect aspect : aspects.values()) {
            if (aspect.isPrimal()) {
                primals.add(aspect);
            }
        }
        return primals;
    }
}
