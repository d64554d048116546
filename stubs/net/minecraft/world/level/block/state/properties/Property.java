// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.block.state.properties.Property (host API, not rebuilt).
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

/**
 * Equality is identity here, while the real class compares name and value type.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract Collection<T> getPossibleValues();

    @Override
    public String toString() {
        return "Property{name=" + name + ", values=" + getPossibleValues() + "}";
    }
}
