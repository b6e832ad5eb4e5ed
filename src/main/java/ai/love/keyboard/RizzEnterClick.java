/*
 * Holds two shared click listeners. ENTER_CLICK reports the tap with a page name picked from two
 * flags, then closes two panels, resets the board and shows the BACK_AI_LOVE panel. NOOP_CLICK
 * accepts a tap and does nothing.
 */
package ai.love.keyboard;

import android.view.View;

import com.bralerix.plugin.track.TrackSpec;

import app.track.TrackReporter;

import action.ActionEvent;

import flags.AppFlags;

import keyboard.menu.AppUtils;

public final class RizzEnterClick {
    public static final View.OnClickListener ENTER_CLICK = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            TrackSpec spec = new TrackSpec();
            String pageName;
            // If both flags are false the page is keyboard_rizz_master; if either flag is true it
            // is host_apply_rizz_master.
            if (!AppFlags.isBlocked() && !AppFlags.isTryout()) {
                pageName = "keyboard_rizz_master";
            } else {
                pageName = "host_apply_rizz_master";
            }

            spec.setPageName(pageName);
            TrackReporter.INSTANCE.report("rm_kb", "enter_click", spec);
            AppUtils.dismiss(ActionEvent.EXTRA_AI_LOVE_BAR);
            AppUtils.dismiss(ActionEvent.BOARD_MENU);
            AppUtils.resetBoard();
            AppUtils.show(ActionEvent.BACK_AI_LOVE, null);
        }
    };
    public static final View.OnClickListener NOOP_CLICK = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
        }
    };
}
