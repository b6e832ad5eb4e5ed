package app.feature;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Which events the input statistics send: only the allowed ones when that list is not empty, else
 * all but the blocked ones; each at its sample rate (per mille) when it has one. The daily event
 * limit is eventThreshold.
 */
public final class EventConfig {
    public static EventConfig instance = new EventConfig();

    public final HashSet<String> allowedEvents = new HashSet<>();
    public final HashSet<String> blockedEvents = new HashSet<>();
    public final HashMap<String, Integer> sampleRates = new HashMap<>();
    public int eventThreshold = 10000;
}
