package com.bralerix.inputmethod.keyboard.ui.view.fun;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;
import com.ikeyboard.theme.pink.rgb.heart.R;

import java.util.ArrayList;

import viewholder.ViewHolderHelper;

/** The fun panel's bottom bar: a tab per FunModel (letters, emoji, stickers, ..., delete). */
public final class FunBottomView extends LinearLayout {
    public ArrayList<ViewHolderHelper> tabHolders = new ArrayList<>();
    public ArrayList<FunModel> funModels;

    public FunBottomView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Marks the tab of the type as the selected one. */
    public void select(FunModel.FunType type) {
        if (funModels == null) {
            return;
        }
        for (int i = 0; i < funModels.size() && i < getChildCount(); i++) {
            View button = getChildAt(i).findViewById(R.id.fun_bottom_image);
            if (button != null) {
                button.setSelected(funModels.get(i).getFunType() == type);
            }
        }
    }
}
