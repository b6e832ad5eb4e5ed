/*
 * Shared holder for the popup that is currently on screen. dismissCurrent hides that popup under
 * the class lock and moves it into a weak reference, so the last dismissed popup can still be
 * found without being kept alive. isShowing reads the field without locking and is true only when
 * a popup is held and reports itself shown.
 */
package permission;

import java.lang.ref.WeakReference;

public final class PermissionPopupManager {
    public PermissionPopup currentPopup;
    public WeakReference<PermissionPopup> previousPopup;
    public static volatile PermissionPopupManager instance;

    public static PermissionPopupManager getInstance() {
        if (instance == null) {
            synchronized (PermissionPopupManager.class) {
                if (instance == null) {
                    instance = new PermissionPopupManager();
                }
            }
        }
        return instance;
    }

    public final void dismissCurrent() {
        synchronized (PermissionPopupManager.class) {
            PermissionPopup popup = this.currentPopup;
            if (popup != null) {
                popup.dismiss();
                this.previousPopup = new WeakReference<PermissionPopup>(this.currentPopup);
                this.currentPopup = null;
            }
        }
    }

    public final boolean isShowing() {
        PermissionPopup popup = this.currentPopup;
        return popup != null && popup.isShowing();
    }
}
