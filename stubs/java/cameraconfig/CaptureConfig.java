/* Stand-in for CameraX camera2 internals (not served): a capture request's configuration. */
package cameraconfig;

import android.hardware.camera2.CaptureRequest;

import java.util.HashMap;
import java.util.Map;

public final class CaptureConfig {
    public static final class Builder {
        public final Map<CaptureRequest.Key<?>, Object> options = new HashMap<>();

        public <T> void setCaptureRequestOption(CaptureRequest.Key<T> key, T value) {
            options.put(key, value);
        }
    }
}
