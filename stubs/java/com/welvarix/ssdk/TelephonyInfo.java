// Stand-in for the SDK's telephony info: the network operator's name and the SIM's country, as Android gives them.
package com.welvarix.ssdk;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class TelephonyInfo {
    public static String get(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName() + "/" + tm.getSimCountryIso();
    }
}
