package app.ui.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.ikeyboard.theme.pink.rgb.heart.R;

public final class NotificationFactory {
    public int smallIcon;
    public Bitmap largeIcon;
    public String title;
    public String content;
    public Uri sound;
    public long vibrateDuration;
    public boolean lightsEnabled;
    public PendingIntent contentIntent;
    public NotificationCompat.Style style;

    /**
     * Unset fields fall back: icon ic_notif when smallIcon is 0 or less, the app name for an empty
     * title, "<app name> is running" for empty content.
     */
    public final Notification build(Context context) {
        NotificationCompat.Builder builder;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 26) {
            builder = new NotificationCompat.Builder(context, (String) null);
        } else {
            // From API 26 the channel is created on every build with importance 4 (high);
            // recreating an existing id leaves its importance unchanged.
            NotificationChannel notificationChannel = new NotificationChannel("NotificationBuilder", "Alerts", 4);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            ((NotificationManager) context.getSystemService("notification")).createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(context, "NotificationBuilder");
        }
        if (this.smallIcon > 0) {
            builder.w.icon = this.smallIcon;
        } else {
            builder.w.icon = R.drawable.ic_notif;
        }
        if (this.largeIcon != null) {
            builder.setLargeIcon(this.largeIcon);
        }
        if (!TextUtils.isEmpty(this.title)) {
            builder.e(this.title);
        } else {
            builder.e(context.getString(com.zalrara.modulesystem.R.string.app_name));
        }
        if (!TextUtils.isEmpty(this.content)) {
            builder.d(this.content);
        } else {
            builder.d(context.getString(com.zalrara.modulesystem.R.string.app_name) + " is running");
        }
        if (this.sound != null) {
            builder.setSound(this.sound);
        }
        if (this.vibrateDuration > 0) {
            // The array is {2 * d, d}: 300 gives {600, 300}.
            builder.w.vibrate = new long[]{this.vibrateDuration * 2, this.vibrateDuration};
        }
        builder.c(this.lightsEnabled);
        if (this.contentIntent != null) {
            builder.g = this.contentIntent;
        }
        if (this.style != null) {
            builder.h(this.style);
        }
        builder.j = sdkInt < 26 ? 2 : 4;
        return builder.a();
    }
}
