package com.anythink.basead.ui;

import android.widget.RelativeLayout;

/** The app's helper that R8 placed here: RelativeLayout params of a size with one rule. */
public final class d_2 {
    private d_2() {
    }

    public static RelativeLayout.LayoutParams c(int width, int height, int verb) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(verb);
        return params;
    }
}
