package keyboard.search.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/** The toolbar of the strip above the keys: its entries, placed left and right. */
public final class FunEntryView extends LinearLayout {
    public FunEntryView(Context context) {
        super(context);
    }

    /** Where the search bar begins: after the first entry on the left (56dp when there is none). */
    public int getSearchIconLeftPadding() {
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        if (first != null && first.hasOnClickListeners() && first.getVisibility() == VISIBLE) {
            return first.getRight();
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, getResources().getDisplayMetrics());
    }
}
