package app.ui.util;

import android.app.Activity;
import android.content.Intent;

public final class ShareUtils {
    public static void shareText(Activity activity, String text) {
        // Does nothing for a null or finishing activity; launch failures are printed, not thrown.
        if (activity != null) {
            try {
                if (!activity.isFinishing()) {
                    String message = text + " " + "https://play.google.com/store/apps/details?id=com.ikeyboard.theme.pink.rgb.heart";
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", message);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(Intent.createChooser(intent, ""));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
