package app.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom targeting sent with DFP requests, kept as one list of alternating keys and values,
 * e.g. [k1, v1, k2, v2]. Both getters give that same list.
 */
public class AdTargetingInfo {
    private final List<String> keyValuePairs = new ArrayList<>();

    /**
     * This is the live list, not a copy: adding through it changes the targeting, and keys and
     * values must stay alternating.
     */
    public List<String> getKeyValuePairs() {
        return keyValuePairs;
    }

    public List<String> getTargetingList() {
        return keyValuePairs;
    }

    /**
     * Empties the list that both getters return.
     */
    public void clear() {
        keyValuePairs.clear();
    }

    @Override
    public String toString() {
        return "AdTargetingInfo" + keyValuePairs;
    }
}
