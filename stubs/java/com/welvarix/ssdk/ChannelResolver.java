// Stand-in for the SDK's channel resolver: whether a named channel blocks the SDK. Its server's rules are not here: a
// channel blocks only when the app's manifest meta-data holds a non-zero int under its name.
package com.welvarix.ssdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class ChannelResolver {
    public static final class Channel {
        public final int code;

        Channel(int code) {
            this.code = code;
        }
    }

    public static Channel resolve(Context context, String name) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            int code = meta == null ? 0 : meta.getInt(name, 0);
            return code == 0 ? null : new Channel(code);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
