package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import app.theme2.ThemeManager;
import keyboard.menu.EntryMenu;
import viewholder.ViewHolderHelper;

/**
 * The strip above the keys. While words are typed it shows their suggestions, each a button that
 * hands its word to the listener; otherwise it shows the toolbar.
 */
public final class FunctionStripView extends LinearLayout {
    public interface OnWordPickedListener {
        void onWordPicked(int index, String word);
    }

    public final LinearLayout toolbar;
    public final LinearLayout suggestions;
    public OnWordPickedListener wordListener;
    /** The holders of the toolbar's entries, recycled when the toolbar is built again. */
    public final List<ViewHolderHelper> entryHolders = new ArrayList<>();

    public FunctionStripView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        Drawable background = ThemeManager.getInstance().getDrawable("suggestionStripBackground");
        if (background != null) {
            setBackground(background);
        }
        toolbar = new LinearLayout(context);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        addView(toolbar, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        suggestions = new LinearLayout(context);
        suggestions.setVisibility(GONE);
        addView(suggestions, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /** Builds the toolbar from its entries: those placed left (pos 0), a gap, those placed right. */
    public void setEntries(List<EntryModel> entries) {
        for (ViewHolderHelper holder : entryHolders) {
            holder.recycleAll();
        }
        entryHolders.clear();
        toolbar.removeAllViews();
        View gap = new View(getContext());
        toolbar.addView(gap, new LayoutParams(0, 1, 1f));
        int left = 0;
        for (EntryModel entry : entries) {
            View view = EntryMenu.INSTANCE.createEntryView(entry, getContext());
            entryHolders.add(EntryMenu.INSTANCE.createEntryHolder(view, entry));
            if (entry.pos == 0) {
                toolbar.addView(view, left++);
            } else {
                toolbar.addView(view);
            }
        }
    }

    /** Shows the words, or the toolbar when there are none. */
    public void setSuggestions(List<String> words) {
        suggestions.removeAllViews();
        int color = ThemeManager.getInstance().getColor("colorSuggested", 0xFF000000);
        for (int i = 0; i < words.size(); i++) {
            final int index = i;
            final String word = words.get(i);
            TextView view = new TextView(getContext());
            view.setText(word);
            view.setGravity(Gravity.CENTER);
            view.setSingleLine();
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setOnClickListener(v -> {
                if (wordListener != null) {
                    wordListener.onWordPicked(index, word);
                }
            });
            suggestions.addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        boolean hasWords = !words.isEmpty();
        suggestions.setVisibility(hasWords ? VISIBLE : GONE);
        toolbar.setVisibility(hasWords ? GONE : VISIBLE);
    }

    public boolean isToolbarShown() {
        return toolbar.getVisibility() == View.VISIBLE;
    }
}
