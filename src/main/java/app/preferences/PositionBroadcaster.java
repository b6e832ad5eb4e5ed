package app.preferences;

import android.content.Intent;

import appcontext.AppContextHolder;

/**
 * saveGroups posts this 500 ms after the last reorder; it sends "sticker_position_updated".
 */
public final class PositionBroadcaster implements Runnable {
    @Override
    public final void run() {
        Intent intent = new Intent();
        intent.setAction("sticker_position_updated");
        j2.a_2.a(AppContextHolder.getInstance().getContext()).c(intent);
    }
}
