// Stand-in for Singular's SingularConfig (see tracker.RevenueTracker): the app's key and secret.
package tracker;

public final class SingularConfig {
    public final String apiKey;
    public final String secret;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey == null ? "" : apiKey;
        this.secret = secret == null ? "" : secret;
    }

    @Override
    public String toString() {
        return "SingularConfig{apiKey=" + apiKey + "}";
    }
}
