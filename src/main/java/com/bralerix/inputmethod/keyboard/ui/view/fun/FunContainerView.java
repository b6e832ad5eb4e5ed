package com.bralerix.inputmethod.keyboard.ui.view.fun;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunContentModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;
import com.ikeyboard.theme.pink.rgb.heart.R;

import java.util.ArrayList;
import java.util.HashMap;

import keyboard.menu.ThemeUtils;
import lanlera.FunContentPanel;
import lanlera.StickerPanel;
import com.bralerix.inputmethod.keyboard.ui.view.fun.content.FunContentView;
import viewholder.BindingHolder;
import viewholder.ViewHolderHelper;

/**
 * The pages of the fun panel, one per bottom tab that has content (emoji, emoticons, text art):
 * a page is made when its tab is first opened, from the tab's content model, and kept while the
 * panel shows; only the current one is visible.
 */
public final class FunContainerView extends FrameLayout {
    /** Told when another type is opened. */
    public interface OnFunTypeChangedListener {
        default void onFunTypeChanged(FunModel.FunType type) {
        }
    }

    /** A page's presenter: it restores its state when shown, and is told when hidden. */
    public interface Callback {
        void onRestoreState(Bundle data);

        void onHidden();
    }

    /** The type opened when the panel is built. */
    public static FunModel.FunType defaultFunType = FunModel.FunType.FUN_TYPE_EMOJI;

    /** A page: its view, the holder binding its presenter, and the presenter. */
    public final class ContentPage {
        public final View view;
        public final ViewHolderHelper holder;
        public final Callback callback;

        public ContentPage(View view, ViewHolderHelper holder, Callback callback) {
            this.view = view;
            this.holder = holder;
            this.callback = callback;
        }

        public void pause() {
            view.setVisibility(GONE);
            callback.onHidden();
        }

        public void restore(Bundle data) {
            view.setVisibility(VISIBLE);
            callback.onRestoreState(data);
        }
    }

    public FunModel.FunType currentType;
    /** The type shown, as the panel's tab listeners read it. */
    public FunModel.FunType mFunType;
    public Intent intent;
    public final HashMap<FunModel.FunType, ContentPage> contentPages = new HashMap<>();
    public final HashMap<FunModel.FunType, ContentPage> cachedPages = new HashMap<>();
    public final ArrayList<ViewHolderHelper> pageHolders = new ArrayList<>();
    private OnFunTypeChangedListener listener;

    public FunContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFunTypeChangedListener(OnFunTypeChangedListener listener) {
        this.listener = listener;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * Makes the page of a type with content (the stickers bring their own, lanlera.StickerPanel);
     * null for the types without (letters, delete).
     */
    private ContentPage createPage(FunModel.FunType type) {
        FunContentModel model = ThemeUtils.contentModels.get(type);
        boolean stickers = type == FunModel.FunType.FUN_TYPE_STICKER;
        if (model == null && !stickers) {
            return null;
        }
        View view = stickers ? new FunContentView(getContext())
                : LayoutInflater.from(getContext()).inflate(R.layout.fun_content_view, this, false);
        BindingHolder presenter = stickers ? new StickerPanel() : new FunContentPanel();
        if (stickers) {
            ((StickerPanel) presenter).intent = intent;
        }
        ViewHolderHelper holder = new ViewHolderHelper(view).addHolder(0, presenter);
        addView(view);
        holder.bindAll(model);
        pageHolders.add(holder);
        return new ContentPage(view, holder, (Callback) presenter);
    }

    /** Shows the page of the type (made if needed), hiding the others. */
    public void open(FunModel.FunType type, Intent intent) {
        ContentPage page = contentPages.get(type);
        if (page == null) {
            page = cachedPages.remove(type);
            if (page == null) {
                page = createPage(type);
            }
            if (page == null) {
                return;
            }
            contentPages.put(type, page);
        }
        for (java.util.Map.Entry<FunModel.FunType, ContentPage> entry : contentPages.entrySet()) {
            if (entry.getKey() != type && entry.getValue().view.getVisibility() == VISIBLE) {
                entry.getValue().pause();
            }
        }
        page.view.setVisibility(VISIBLE);
        currentType = type;
        mFunType = type;
        if (listener != null) {
            listener.onFunTypeChanged(type);
        }
    }

    /** Opens the type and restores its page with the panel's intent. */
    public void selectType(FunModel.FunType type, boolean fromUser) {
        open(type, intent);
        ContentPage page = contentPages.get(type);
        if (page != null) {
            page.restore(intent == null ? null : intent.getExtras());
        }
    }

    /** Makes the current page again after the panel dropped its pages. */
    public void refresh(Context context) {
        if (currentType != null && !contentPages.containsKey(currentType)) {
            removeAllViews();
            open(currentType, intent);
        }
    }
}
