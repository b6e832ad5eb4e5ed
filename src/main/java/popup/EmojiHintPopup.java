/*
 * A hint popup inflated from emoji_hint_popup, shown bottom-centered over its parent and closed by
 * its close button or by a touch outside it.
 */
package popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ikeyboard.theme.pink.rgb.heart.R;

public final class EmojiHintPopup extends BasePopup implements View.OnClickListener
{
    public static EmojiHintPopup INSTANCE;
    public View contentView;

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the static INSTANCE on each call to this dismiss drops that reference, whether
        // the close button or PopupManager.dismissAll triggered it.
        if (INSTANCE != null) {
            INSTANCE = null;
        }
    }

    @Override
    public void createContent(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.emoji_hint_popup, null);
        View close = contentView.findViewById(R.id.popup3_close);
        close.setOnClickListener(this);
        popupWindow = new DismissablePopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.transparent));
        popupWindow.setBackgroundDrawable(dw);
        // The transparent background together with outside-touchable lets a tap outside the
        // content close the window.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // INPUT_METHOD_NOT_NEEDED lets the window sit over the input method rather than interact
        // with it.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
    }

    @Override
    public void show(View parent) {
        // Does nothing before createContent has run or while already showing, so repeated calls
        // never stack windows.
        if (popupWindow == null || popupWindow.isShowing())
            return;
        if (parent == null) {
            return;
        }
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.popup3_close) {
            dismiss();
        }
    }

}
