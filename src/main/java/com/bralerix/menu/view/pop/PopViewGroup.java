package com.bralerix.menu.view.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The layer of the keyboard menu that its popups (clipboard, edit toolbar, layout) open in. */
public class PopViewGroup extends FrameLayout {
    /** The menu the popups open over. */
    public interface PopListener {
    }

    public PopListener popListener;

    public PopViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPopListener(PopListener listener) {
        popListener = listener;
    }
}
