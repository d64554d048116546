// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.ai.attributes.Attributes (host API, not rebuilt).
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

/** The stand-in has no attribute registry; each attribute is one shared holder, compared by value. */
public class Attributes {
    public static final Holder<Attribute> ATTACK_DAMAGE =
            Holder.direct(new RangedAttribute("attribute.name.generic.attack_damage", 2.0, 0.0, 2048.0));
    public static final Holder<Attribute> ATTACK_SPEED =
            Holder.direct(new RangedAttribute("attribute.name.generic.attack_speed", 4.0, 0.0, 1024.0));
}
