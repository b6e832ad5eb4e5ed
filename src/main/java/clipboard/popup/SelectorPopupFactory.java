/*
 * Supplies the selector popup's content: createView inflates popup_selector, passes the inflated
 * root to an EditToolbarHolder built with the same context, and returns a view taken from that
 * holder.
 */
package clipboard.popup;

import android.content.Context;
import android.view.View;

import com.ikeyboard.theme.pink.rgb.heart.R;

import settings.panel.EditToolbarHolder;
import popup.PopupController;

public final class SelectorPopupFactory extends PopupController {

    @Override
    public View createView(Context context) {
        View editorRoot = View.inflate(context, R.layout.popup_selector, null);
        EditToolbarHolder toolbarHolder = new EditToolbarHolder(context, editorRoot);
        return (View) toolbarHolder.n;
    }
}
