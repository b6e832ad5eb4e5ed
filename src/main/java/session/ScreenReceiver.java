package session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import display.DisplayInfo;

/** Notes whether the screen is on. */
public final class ScreenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DisplayInfo.screenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
    }
}
