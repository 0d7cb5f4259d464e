// Stand-in for Minecraft (not served here): which criteria of one advancement a player has met.
// Stand-in only: the owner (PlayerAdvancements) is told of every grant, so it can save and announce.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdvancementProgress {
    private final Map<String, Boolean> criteria = new LinkedHashMap<>();
    private Runnable onChange = () -> {};

    public void update(Iterable<String> criterionNames) {
        for (String name : criterionNames) criteria.putIfAbsent(name, false);
    }

    public void setOnChange(Runnable onChange) { this.onChange = onChange; }

    public boolean isDone() {
        return !criteria.isEmpty() && !criteria.containsValue(false);
    }

    public boolean hasProgress() { return criteria.containsValue(true); }

    public boolean grantProgress(String criterion) {
        if (!Boolean.FALSE.equals(criteria.get(criterion))) return false;
        criteria.put(criterion, true);
        onChange.run();
        return true;
    }

    public boolean revokeProgress(String criterion) {
        if (!Boolean.TRUE.equals(criteria.get(criterion))) return false;
        criteria.put(criterion, false);
        onChange.run();
        return true;
    }

    public Iterable<String> getCompletedCriteria() { return names(true); }

    public Iterable<String> getRemainingCriteria() { return names(false); }

    private List<String> names(boolean done) {
        List<String> out = new ArrayList<>();
        criteria.forEach((k, v) -> { if (v == done) out.add(k); });
        return out;
    }
}
