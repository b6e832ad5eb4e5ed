// Stand-in for Firebase Remote Config's setConfigSettingsAsync task (see qg.f_2), under its short
// name: run, it gives the remote config its settings.
package qg;

import java.util.concurrent.Callable;

public final class e_2 implements Callable<Void> {
    private final f_2 remoteConfig;
    private final k_2 settings;

    public e_2(f_2 remoteConfig, k_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.settings = settings;
        return null;
    }
}
