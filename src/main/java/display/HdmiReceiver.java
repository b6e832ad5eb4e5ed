package display;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Notes whether an HDMI display is plugged in (android.media.action.HDMI_AUDIO_PLUG). */
public final class HdmiReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DisplayInfo.hdmiPlugged = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 1;
    }
}
