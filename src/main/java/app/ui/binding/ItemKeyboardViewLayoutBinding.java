package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class ItemKeyboardViewLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View addition;

    @NonNull
    public final AppCompatImageView background;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final FrameLayout flKbToolbar;

    @NonNull
    public final AppCompatTextView function3;

    @NonNull
    public final AppCompatTextView function4;

    @NonNull
    public final AppCompatTextView function5;

    @NonNull
    public final AppCompatTextView function6;

    @NonNull
    public final AppCompatImageView icon1;

    @NonNull
    public final AppCompatImageView icon4;

    @NonNull
    public final AppCompatImageView icon5;

    @NonNull
    public final AppCompatImageView icon6;

    @NonNull
    public final AppCompatImageView icon8;

    @NonNull
    public final FrameLayout iconContainer4;

    @NonNull
    public final FrameLayout iconContainer5;

    @NonNull
    public final FrameLayout iconContainer6;

    @NonNull
    public final FrameLayout iconContainer8;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout keyTagContainer1;

    @NonNull
    public final FrameLayout keyTagContainer10;

    @NonNull
    public final FrameLayout keyTagContainer2;

    @NonNull
    public final FrameLayout keyTagContainer3;

    @NonNull
    public final FrameLayout keyTagContainer4;

    @NonNull
    public final FrameLayout keyTagContainer5;

    @NonNull
    public final FrameLayout keyTagContainer6;

    @NonNull
    public final FrameLayout keyTagContainer7;

    @NonNull
    public final FrameLayout keyTagContainer8;

    @NonNull
    public final FrameLayout keyTagContainer9;

    @NonNull
    public final FrameLayout layoutButtonAnimator;

    @NonNull
    public final LinearLayout layoutFunction;

    @NonNull
    public final FrameLayout popup;

    @NonNull
    public final FrameLayout popupContent;

    @NonNull
    public final AppCompatTextView tag1;

    @NonNull
    public final AppCompatTextView tag10;

    @NonNull
    public final AppCompatTextView tag2;

    @NonNull
    public final AppCompatTextView tag3;

    @NonNull
    public final AppCompatTextView tag4;

    @NonNull
    public final AppCompatTextView tag5;

    @NonNull
    public final AppCompatTextView tag6;

    @NonNull
    public final AppCompatTextView tag7;

    @NonNull
    public final AppCompatTextView tag8;

    @NonNull
    public final AppCompatTextView tag9;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatTextView tv10;

    @NonNull
    public final AppCompatTextView tv11;

    @NonNull
    public final AppCompatTextView tv12;

    @NonNull
    public final AppCompatTextView tv13;

    @NonNull
    public final AppCompatTextView tv14;

    @NonNull
    public final AppCompatTextView tv15;

    @NonNull
    public final AppCompatTextView tv16;

    @NonNull
    public final AppCompatTextView tv17;

    @NonNull
    public final AppCompatTextView tv18;

    @NonNull
    public final AppCompatTextView tv19;

    @NonNull
    public final AppCompatTextView tv2;

    @NonNull
    public final AppCompatTextView tv20;

    @NonNull
    public final AppCompatTextView tv21;

    @NonNull
    public final AppCompatTextView tv22;

    @NonNull
    public final AppCompatTextView tv23;

    @NonNull
    public final AppCompatTextView tv24;

    @NonNull
    public final AppCompatTextView tv25;

    @NonNull
    public final AppCompatTextView tv26;

    @NonNull
    public final AppCompatTextView tv27;

    @NonNull
    public final AppCompatTextView tv3;

    @NonNull
    public final AppCompatTextView tv4;

    @NonNull
    public final AppCompatTextView tv5;

    @NonNull
    public final AppCompatTextView tv6;

    @NonNull
    public final AppCompatTextView tv7;

    @NonNull
    public final AppCompatTextView tv8;

    @NonNull
    public final AppCompatTextView tv9;

    public ItemKeyboardViewLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull View addition,
            @NonNull AppCompatImageView background,
            @NonNull View divider1,
            @NonNull View divider2,
            @NonNull FrameLayout flKbToolbar,
            @NonNull AppCompatTextView function3,
            @NonNull AppCompatTextView function4,
            @NonNull AppCompatTextView function5,
            @NonNull AppCompatTextView function6,
            @NonNull AppCompatImageView icon1,
            @NonNull AppCompatImageView icon4,
            @NonNull AppCompatImageView icon5,
            @NonNull AppCompatImageView icon6,
            @NonNull AppCompatImageView icon8,
            @NonNull FrameLayout iconContainer4,
            @NonNull FrameLayout iconContainer5,
            @NonNull FrameLayout iconContainer6,
            @NonNull FrameLayout iconContainer8,
            @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout keyTagContainer1,
            @NonNull FrameLayout keyTagContainer10,
            @NonNull FrameLayout keyTagContainer2,
            @NonNull FrameLayout keyTagContainer3,
            @NonNull FrameLayout keyTagContainer4,
            @NonNull FrameLayout keyTagContainer5,
            @NonNull FrameLayout keyTagContainer6,
            @NonNull FrameLayout keyTagContainer7,
            @NonNull FrameLayout keyTagContainer8,
            @NonNull FrameLayout keyTagContainer9,
            @NonNull FrameLayout layoutButtonAnimator,
            @NonNull LinearLayout layoutFunction,
            @NonNull FrameLayout popup,
            @NonNull FrameLayout popupContent,
            @NonNull AppCompatTextView tag1,
            @NonNull AppCompatTextView tag10,
            @NonNull AppCompatTextView tag2,
            @NonNull AppCompatTextView tag3,
            @NonNull AppCompatTextView tag4,
            @NonNull AppCompatTextView tag5,
            @NonNull AppCompatTextView tag6,
            @NonNull AppCompatTextView tag7,
            @NonNull AppCompatTextView tag8,
            @NonNull AppCompatTextView tag9,
            @NonNull AppCompatTextView tv1,
            @NonNull AppCompatTextView tv10,
            @NonNull AppCompatTextView tv11,
            @NonNull AppCompatTextView tv12,
            @NonNull AppCompatTextView tv13,
            @NonNull AppCompatTextView tv14,
            @NonNull AppCompatTextView tv15,
            @NonNull AppCompatTextView tv16,
            @NonNull AppCompatTextView tv17,
            @NonNull AppCompatTextView tv18,
            @NonNull AppCompatTextView tv19,
            @NonNull AppCompatTextView tv2,
            @NonNull AppCompatTextView tv20,
            @NonNull AppCompatTextView tv21,
            @NonNull AppCompatTextView tv22,
            @NonNull AppCompatTextView tv23,
            @NonNull AppCompatTextView tv24,
            @NonNull AppCompatTextView tv25,
            @NonNull AppCompatTextView tv26,
            @NonNull AppCompatTextView tv27,
            @NonNull AppCompatTextView tv3,
            @NonNull AppCompatTextView tv4,
            @NonNull AppCompatTextView tv5,
            @NonNull AppCompatTextView tv6,
            @NonNull AppCompatTextView tv7,
            @NonNull AppCompatTextView tv8,
            @NonNull AppCompatTextView tv9) {
        this.rootView = rootView;
        this.addition = addition;
        this.background = background;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.flKbToolbar = flKbToolbar;
        this.function3 = function3;
        this.function4 = function4;
        this.function5 = function5;
        this.function6 = function6;
        this.icon1 = icon1;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon8 = icon8;
        this.iconContainer4 = iconContainer4;
        this.iconContainer5 = iconContainer5;
        this.iconContainer6 = iconContainer6;
        this.iconContainer8 = iconContainer8;
        this.rootLayout = rootLayout;
        this.keyTagContainer1 = keyTagContainer1;
        this.keyTagContainer10 = keyTagContainer10;
        this.keyTagContainer2 = keyTagContainer2;
        this.keyTagContainer3 = keyTagContainer3;
        this.keyTagContainer4 = keyTagContainer4;
        this.keyTagContainer5 = keyTagContainer5;
        this.keyTagContainer6 = keyTagContainer6;
        this.keyTagContainer7 = keyTagContainer7;
        this.keyTagContainer8 = keyTagContainer8;
        this.keyTagContainer9 = keyTagContainer9;
        this.layoutButtonAnimator = layoutButtonAnimator;
        this.layoutFunction = layoutFunction;
        this.popup = popup;
        this.popupContent = popupContent;
        this.tag1 = tag1;
        this.tag10 = tag10;
        this.tag2 = tag2;
        this.tag3 = tag3;
        this.tag4 = tag4;
        this.tag5 = tag5;
        this.tag6 = tag6;
        this.tag7 = tag7;
        this.tag8 = tag8;
        this.tag9 = tag9;
        this.tv1 = tv1;
        this.tv10 = tv10;
        this.tv11 = tv11;
        this.tv12 = tv12;
        this.tv13 = tv13;
        this.tv14 = tv14;
        this.tv15 = tv15;
        this.tv16 = tv16;
        this.tv17 = tv17;
        this.tv18 = tv18;
        this.tv19 = tv19;
        this.tv2 = tv2;
        this.tv20 = tv20;
        this.tv21 = tv21;
        this.tv22 = tv22;
        this.tv23 = tv23;
        this.tv24 = tv24;
        this.tv25 = tv25;
        this.tv26 = tv26;
        this.tv27 = tv27;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
