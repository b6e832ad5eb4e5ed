/*
 * Click handler for the error state's retry control; each click asks the owning fragment to run
 * loadGroups again.
 */
package app.preferences;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final StickerManagementFragment fragment;

    public RetryClickListener(StickerManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.loadGroups();
    }
}
