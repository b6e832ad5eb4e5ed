/* Stand-in for CameraX camera2 internals (not served): the camera logger. */
package cameralog;

import android.util.Log;

public final class Logger {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
