package config;

/** The last word committed, with the correction that was offered and what was typed. */
public final class ConfigFlags {
    public static String lastSuggested;
    public static String lastTyped;
    public static String lastCommitted;

    private ConfigFlags() {
    }

    public static void recordCommit(String suggested, String typed, String committed) {
        lastSuggested = suggested;
        lastTyped = typed;
        lastCommitted = committed;
    }
}
