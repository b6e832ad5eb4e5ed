// Stand-in for Meta's FetchedAppSettingsManager (facebook-core): the app settings fetched from Meta's server.
// That server is not reachable here, so no settings are ever fetched and the query gives null.
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    private FetchedAppSettingsManager() {
    }

    /** An app's fetched settings: the raw automatic-advanced-matching rules (JSON) among them. */
    public static final class FetchedAppSettings {
        private final String rawAamRules;

        public FetchedAppSettings(String rawAamRules) {
            this.rawAamRules = rawAamRules;
        }

        public String getRawAamRules() {
            return rawAamRules;
        }
    }

    /** The settings of [applicationId], fetched now when [forceRequery]; null when none were fetched. */
    public static FetchedAppSettings queryAppSettings(String applicationId, boolean forceRequery) {
        return null;
    }
}
