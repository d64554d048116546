// Stand-in for Thaumcraft 4 (tc4modern port) thaumcraft.common.lib.research.PlayerKnowledge (host API, not rebuilt).
package thaumcraft.common.lib.research;

import java.util.HashMap;
import java.util.Map;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

public class PlayerKnowledge {
    public final Map<String, AspectList> aspectsDiscovered = new HashMap<>();

    public boolean addAspectPool(String username, Aspect aspect, short amount) {
        if (aspect == null) {
            return false;
        }
        aspectsDiscovered.computeIfAbsent(username, name -> new AspectList()).add(aspect, amount);
        return true;
    }

    public AspectList getAspectsDiscovered(String username) {
        return aspectsDiscovered.computeIfAbsent(username, name -> new AspectList());
    }
}
