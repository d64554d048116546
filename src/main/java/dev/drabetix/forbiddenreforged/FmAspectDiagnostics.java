/*
 * Builds one text line per entry of the aspect map, marking each aspect builtin or addon. The
 * split is by whether the aspect's position in the map's value iteration falls below the count
 * FmAspects took when it initialized, and addonLines keeps only the addon lines. A line reads like
 * ordinal=3 tag=a name=b kind=builtin components=c,d, with - when an aspect has no components.
 */
package dev.drabetix.forbiddenreforged;

import java.util.ArrayList;
import java.util.List;

import thaumcraft.api.aspects.Aspect;

public final class FmAspectDiagnostics {
    private FmAspectDiagnostics() {
    }

    public static List<String> registryLines() {
        List<String> lines = new ArrayList<>();
        for (Aspect aspect : Aspect.aspects.values()) {
            lines.add(line(aspect, Aspect.aspects.values().stream().toList().indexOf(aspect) < FmAspects.BUILTIN_ASPECT_COUNT ? "builtin" : "addon"));
        }
        return List.copyOf(lines);
    }

    public static List<String> addonLines() {
        return registryLines().stream().filter(line -> line.contains("kind=addon")).toList();
    }

    private static String line(Aspect aspect, String kind) {
        Aspect[] components = aspect.getComponents();
        String componentTags = "-";
        if (components != null && components.length > 0) {
            List<String> tags = new ArrayList<>();
            for (Aspect component : components) {
                tags.add(component.getTag());
            }
            componentTags = String.join(",", tags);
        }
        return "ordinal=" + Aspect.aspects.values().stream().toList().indexOf(aspect)
                + " tag=" + aspect.getTag()
                + " name=" + aspect.getName()
                + " kind=" + kind
                + " components=" + componentTags;
    }
}
