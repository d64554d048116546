// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.block.state.StateDefinition (host API, not rebuilt).
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

/** Builds every combination of property values once, so a given combination is always the same state object. */
public class StateDefinition<O, S> {
    private final O owner;
    private final List<Property<?>> properties;
    private final Map<Map<Property<?>, Comparable<?>>, S> states;

    private StateDefinition(O owner, List<Property<?>> properties, Map<Map<Property<?>, Comparable<?>>, S> states) {
        this.owner = owner;
        this.properties = properties;
        this.states = states;
    }

    public S any() {
        return states.values().iterator().next();
    }

    public O getOwner() {
        return owner;
    }

    /**
     * Properties come back in the order add() received them, and getPossibleStates follows that
     * order too; the real class sorts properties by name.
     */
    public Collection<Property<?>> getProperties() {
        return properties;
    }

    public List<S> getPossibleStates() {
        return List.copyOf(states.values());
    }

    /** Stand-in lookup used by BlockState.setValue in place of the real neighbour table. */
    S getState(Map<Property<?>, Comparable<?>> values) {
        S state = states.get(values);
        if (state == null) {
            throw new IllegalArgumentException("No state of " + owner + " with " + values);
        }
        return state;
    }

    /** Stand-in factory: the real one also receives the state codec. */
    @FunctionalInterface
    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> add(Property<?>... toAdd) {
            for (Property<?> property : toAdd) {
                // Only duplicate names are rejected here; the real builder also rejects badly
                // formed names and properties with fewer than two possible values.
                if (properties.containsKey(property.getName())) {
                    throw new IllegalArgumentException(owner + " has duplicate property " + property.getName());
                }
                properties.put(property.getName(), property);
            }
            return this;
        }

        public StateDefinition<O, S> create(Factory<O, S> factory) {
            List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
            combos.add(new LinkedHashMap<>());
            for (Property<?> property : properties.values()) {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<Property<?>, Comparable<?>> combo : combos) {
                    for (Comparable<?> value : property.getPossibleValues()) {
                        Map<Property<?>, Comparable<?>> extended = new LinkedHashMap<>(combo);
                        extended.put(property, value);
                        next.add(extended);
                    }
                }
                combos = next;
            }
            Map<Map<Property<?>, Comparable<?>>, S> states = new LinkedHashMap<>();
            for (Map<Property<?>, Comparable<?>> combo : combos) {
                Map<Property<?>, Comparable<?>> values = Map.copyOf(combo);
                states.put(values, factory.create(owner, values));
            }
            return new StateDefinition<>(owner, List.copyOf(properties.values()), states);
        }
    }
}
