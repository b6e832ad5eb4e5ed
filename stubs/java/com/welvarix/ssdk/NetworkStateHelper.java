// Stand-in for the SDK's network-state helper: the active network's type and subtype names, as Android gives them.
package com.welvarix.ssdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStateHelper {
    private final NetworkInfo info;

    private NetworkStateHelper(NetworkInfo info) {
        this.info = info;
    }

    public static NetworkStateHelper get(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return new NetworkStateHelper(cm == null ? null : cm.getActiveNetworkInfo());
    }

    public String primary() {
        return info == null ? "" : info.getTypeName();
    }

    public String secondary() {
        return info == null ? "" : info.getSubtypeName();
    }
}
