package com.bralerix.inputmethod.keyboard.ui.view.fun;

import android.content.Context;
import android.widget.RelativeLayout;

/** The fun panel's root: the pages over the bottom bar of tabs. */
public final class FunContainerLayout extends RelativeLayout {
    public FunContainerLayout(Context context) {
        super(context);
    }
}
