/*
 * Supplies the layout menu popup: createView inflates popup_layout, whose root must be a
 * SettingsLinearLayout or the cast throws ClassCastException, and wraps it in a LayoutMenuHolder.
 */
package clipboard.popup;

import android.content.Context;
import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.SettingsLinearLayout;

import settings.panel.LayoutMenuHolder;
import popup.PopupController;

public final class SettingsPopupFactory extends PopupController {
    @Override
    public View createView(Context context) {
        // Inflates with LatinIME.instance, not the context argument.
        SettingsLinearLayout root = (SettingsLinearLayout) View.inflate(LatinIME.instance, R.layout.popup_layout, null);
        // The holder also gets LatinIME.instance, matching the context used for inflation.
        LayoutMenuHolder menuHolder = new LayoutMenuHolder(LatinIME.instance, root);
        return (View) menuHolder.n;
    }
}
