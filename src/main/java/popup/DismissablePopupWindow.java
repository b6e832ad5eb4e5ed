/*
 * A PopupWindow that calls its optional listener before each dismiss and ignores showAtLocation
 * when the parent is null or has no window token yet.
 */
package popup;

import android.view.View;
import android.widget.PopupWindow;

public final class DismissablePopupWindow extends PopupWindow
{
    public interface DismissListener
    {
        void onDismiss();
    }

    public DismissListener listener;

    @Override
    public void dismiss() {
        // The listener runs before the window closes, so while it runs isShowing still reports
        // true.
        if (listener != null) {
            listener.onDismiss();
        }
        super.dismiss();
    }

    public DismissablePopupWindow(View view, int width, int height) {
        super(view, width, height);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (parent != null && parent.getWindowToken() != null) {
            super.showAtLocation(parent, gravity, x, y);
        }
    }
}
