/*
 * Hosts the sticker board inside the fun content view. bindData builds a Sticker2ContainerLayout
 * from the current intent and adds it to the view. onRestoreState refreshes the top sticker page
 * on later shows, and onHidden dismisses any open bubble and drops the intent. recycle stops the
 * layout's loading and receiver and clears the image caches.
 */
package lanlera;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bralerix.inputmethod.keyboard.Sticker2ContainerLayout;
import com.bralerix.inputmethod.keyboard.ui.view.fun.FunContainerView;
import com.bralerix.inputmethod.keyboard.ui.view.fun.content.FunContentView;
import com.bralerix.widget.bubble.BubbleLayout;

import controller.StickerController;

import java.util.HashMap;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import keyboard.menu.AppUtils;
import appcontext.AppContextHolder;
import sticker2.StickerBaseAdapter;
import sticker2.TopStickerPanel;
import sticker.repo.StickerKbRepository;
import viewholder.BindingHolder;
import kotlinx.coroutines.Job;

public final class StickerPanel extends BindingHolder implements FunContainerView.Callback {
    public Sticker2ContainerLayout layout;
    /**
     * Passed to the layout in bindData. onRestoreState checks it to decide whether to reset the
     * controller's suppress flag, and onHidden clears it.
     */
    public Intent intent;

    @Override
    public void bindData(Object data) {
        layout = new Sticker2ContainerLayout(AppUtils.getContext(), intent);
        FunContentView contentView = (FunContentView) viewHelper.currentView;
        contentView.addView(layout);
    }

    /**
     * Clears the shared drawable cache and releases the layout. It then detaches the load callback
     * and cancels its coroutine job so that results stop arriving, and unregisters the local
     * broadcast receiver. Finally it clears Glide's memory cache and ignores any error from that
     * call.
     */
    @Override
    public void recycle() {
        HashMap<String, HashMap<String, Drawable>> drawableCache = StickerBaseAdapter.drawableCache;
        if (drawableCache != null) {
            drawableCache.clear();
        }
        if (layout != null) {
            layout.release();
            StickerKbRepository loadTask = layout.loadTask;
            if (loadTask != null) {
                loadTask.callback = null;
                Job job = loadTask.job;
                if (job != null) {
                    job.cancel(null);
                }
            }
            if (layout.receiver != null) {
                LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext())
                        .unregisterReceiver(layout.receiver);
            }
            try {
                Glide.get(layout.getContext().getApplicationContext()).clearMemory();
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void onRestoreState(Bundle data) {
        if (intent != null) {
            StickerController controller = AppUtils.getStickerController();
            if (controller != null) {
                controller.suppress = false;
            }
        }
        if (layout != null) {
            // shown is false until the first restore sets it, so the top page is refreshed only
            // from the second show on.
            if (layout.shown) {
                Sticker2ContainerLayout.PageAdapter pageAdapter = layout.pageAdapter;
                if (pageAdapter != null) {
                    // Only page 0 is refreshed, and only when it is a TopStickerPanel.
                    View page = pageAdapter.getPage(0);
                    if (page != null && page instanceof TopStickerPanel) {
                        ((TopStickerPanel) page).refresh();
                    }
                }
            }
            layout.shown = true;
        }
    }

    @Override
    public void onHidden() {
        if (layout != null) {
            BubbleLayout bubbleLayout = layout.bubbleLayout;
            if (bubbleLayout != null && bubbleLayout.isShowing()) {
                layout.bubbleLayout.removeCallbacks(layout.bubbleRunnable);
                layout.bubbleLayout.dismiss();
            }
        }
        intent = null;
    }
}
