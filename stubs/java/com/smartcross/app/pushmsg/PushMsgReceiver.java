// Stand-in for the SmartCross push SDK's notification receiver (see com.smartcross.app.model):
// a tap on a push notification arrives here; it opens the app's launcher screen with the message's id
// and the page it names (pub_id, open_page, theme_key: what the app's main screen reads).
package com.smartcross.app.pushmsg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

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
            String data = intent.getStringExtra("push_msg_data");
            if (data != null) {
                try {
                    JSONObject message = new JSONObject(data);
                    launch.putExtra("pub_id", (int) message.getLong("pubId"));
                    launch.putExtra("open_page", intent.getIntExtra("target_type", -1));
                    launch.putExtra("theme_key", message.optString("themeKey", null));
                } catch (JSONException e) {
                    // Not a message of this SDK: the launcher opens without a page.
                }
            }
            context.startActivity(launch);
        }
    }
}
