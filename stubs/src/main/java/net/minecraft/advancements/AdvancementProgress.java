// Stand-in for Minecraft (not served here): which criteria of one advancement a player has met.
package net.minecraft.advancements;

import java.util.*;

public class AdvancementProgress {
    private final Map<String, Boolean> criteria = new LinkedHashMap<>();

    public void update(Iterable<String> criterionNames) { for (String name : criterionNames) criteria.putIfAbsent(name, false); }

    public boolean isDone() { return !criteria.isEmpty() && !criteria.containsValue(false); }

    public boolean grantProgress(String criterion) {
        if (!Boolean.FALSE.equals(criteria.get(criterion))) return false;
        criteria.put(criterion, true);
        return true;
    }

    public Iterable<String> getCompletedCriteria() { return criteria.keySet().stream().filter(criteria::get).toList(); }
}
