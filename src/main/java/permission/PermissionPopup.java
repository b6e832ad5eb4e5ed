/*
 * Lifecycle contract for a popup shown inside a given ViewGroup with an r0_2 payload.
 */
package permission;

import android.view.ViewGroup;

import com.android.billingclient.api.r0_2;

public interface PermissionPopup {
    void show(ViewGroup viewGroup, r0_2 data);
    void onStart();
    void onResume();
    boolean isShowing();
    boolean isEnabled();
    void onHide();
    void onStop();
    void dismiss();
    void onDestroy();
}
