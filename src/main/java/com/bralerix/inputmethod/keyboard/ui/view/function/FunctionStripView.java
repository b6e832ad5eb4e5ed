package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.theme2.ThemeManager;
import keyboard.search.ui.FunEntryView;

/**
 * The strip above the keys. While words are typed it shows their suggestions, each a button that
 * hands its word to the listener; otherwise it shows the toolbar.
 */
public final class FunctionStripView extends LinearLayout {
    public interface OnWordPickedListener {
        void onWordPicked(int index, String word);
    }

    public final FunEntryView toolbar;
    public final LinearLayout suggestions;
    public OnWordPickedListener wordListener;

    public FunctionStripView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        Drawable background = ThemeManager.getInstance().getDrawable("suggestionStripBackground");
        if (background != null) {
            setBackground(background);
        }
        toolbar = new FunEntryView(context);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        addView(toolbar, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        suggestions = new LinearLayout(context);
        suggestions.setVisibility(GONE);
        addView(suggestions, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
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

    /** The toolbar, where the search bar lines up with the search entry. */
    public FunEntryView getFunEntryView() {
        return toolbar;
    }

    public boolean isToolbarShown() {
        return toolbar.getVisibility() == View.VISIBLE;
    }
}
