/*
 * Posts a local broadcast with the sticker_position_updated action through the app-wide context,
 * as a Runnable so callers can schedule or delay it.
 */
package app.preferences;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import appcontext.AppContextHolder;

public final class PositionBroadcaster implements Runnable {
    @Override
    public final void run() {
        Intent intent = new Intent();
        intent.setAction("sticker_position_updated");
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).sendBroadcast(intent);
    }
}
