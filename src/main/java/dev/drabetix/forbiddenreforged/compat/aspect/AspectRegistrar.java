/*
 * Base for aspect tag providers. Subclasses build lists with tags() and pass id and list pairs to
 * the registry given at construction.
 */
package dev.drabetix.forbiddenreforged.compat.aspect;

import thaumcraft.api.aspects.AspectList;

public class AspectRegistrar {
    private final AspectRegistry registry;

    protected AspectRegistrar(AspectRegistry registry) {
        this.registry = registry;
    }

    protected AspectList tags() {
        return new AspectList();
    }

    protected void register(String id, AspectList tags) {
        this.registry.register(id, tags);
    }
}
