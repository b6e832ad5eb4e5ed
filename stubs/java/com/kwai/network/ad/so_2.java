/* Stand-in for Kwai ad SDK internals (com.kwai.network.ad): Kwai is not rebuilt here; only the members that the app's
 * code calls, each doing the least its caller needs. */
package com.kwai.network.ad;

import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;

/** Holds the SDK's switch config. */
public class so_2 {
    private AllianceSwitchModel model;

    public void a(AllianceSwitchModel model) {
        this.model = model;
    }

    public static void b(AllianceSwitchModel model) {
    }
}
