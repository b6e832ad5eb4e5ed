// Stand-in for the SDK's sensor info: the names of the device's sensors, as the SensorManager lists them.
package com.welvarix.ssdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import com.welvarix.ssdk.ces.SdkCore;
import java.util.ArrayList;
import java.util.List;

public final class SensorInfo {
    public static String get() {
        List<String> names = new ArrayList<>();
        SdkCore core = SdkCore.getInstance();
        SensorManager sm = core == null ? null : (SensorManager) core.context.getSystemService(Context.SENSOR_SERVICE);
        if (sm != null) {
            for (Sensor s : sm.getSensorList(Sensor.TYPE_ALL)) {
                names.add(s.getName());
            }
        }
        return names.toString();
    }
}
