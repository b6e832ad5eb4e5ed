package keyboard.search.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import java.util.ArrayList;

import event.EventMsg;
import keyboard.menu.EntryMenu;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import viewholder.ViewHolderHelper;

/**
 * The toolbar of the strip above the keys: EntryMenu's entries, bound while it is in its window,
 * those of pos 0 on the left, the others on the right.
 */
public final class FunEntryView extends LinearLayout {
    private final ArrayList<ViewHolderHelper> entries = new ArrayList<>();

    public FunEntryView(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View gap = new View(getContext());
        addView(gap, new LayoutParams(0, 0, 1f));
        for (EntryModel model : EntryMenu.INSTANCE.getMenuEntries()) {
            View view = EntryMenu.INSTANCE.createEntryView(model, getContext());
            addView(view, model.pos == 0 ? indexOfChild(gap) : getChildCount());
            entries.add(EntryMenu.INSTANCE.createEntryHolder(view, model));
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        for (ViewHolderHelper entry : entries) {
            entry.recycleAll();
        }
        entries.clear();
        removeAllViews();
        super.onDetachedFromWindow();
    }

    /** 53: the new-theme entry's red dot shows or goes (NewThemeRedDotState.postRedDotChanged). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg event) {
        ImageView redDot = EntryMenu.INSTANCE.getRedDotView();
        if (event.type == 53 && redDot != null) {
            redDot.setVisibility(Boolean.TRUE.equals(event.obj) ? VISIBLE : GONE);
        }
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
