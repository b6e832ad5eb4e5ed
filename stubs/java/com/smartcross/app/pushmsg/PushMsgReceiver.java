// Stand-in for the SmartCross push SDK's notification receiver (see com.smartcross.app.model):
// a tap on a push notification arrives here; it opens the app's launcher screen.
package com.smartcross.app.pushmsg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushMsgReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"action_notify".equals(intent.getAction())) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launch.putExtras(intent);
            context.startActivity(launch);
        }
    }
}
