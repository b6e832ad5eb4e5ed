/*
 * Keeps a capped, de-duplicated history of copied text for the keyboard's clipboard panel and
 * stores it on disk. The constructor registers as the system primary-clip listener and starts a
 * background load that converts, filters and merges the saved list. Each clipboard change then
 * flows through onPrimaryClipChanged into addClip, which puts the text at the head, trims to the
 * cap, queues a save and notifies listeners. Saving runs on an IO worker that snapshots the list
 * and reports its size to the clip source. The loader and addClip change clipItems under this
 * object's monitor, and the list itself is a synchronized wrapper.
 */
package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.ikeyboard.theme.pink.rgb.heart.R;
import com.zalrara.modulesystem.workman.WorkMan;
import com.zalrara.modulesystem.workman.WorkMode;
import com.bralerix.model.app.ClipBoardItem;

import appcontext.AppContextHolder;
import app.ad.Logger;
import app.ad.PrefStore;
import app.ad.SaveObjectHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ClipboardHelper implements ClipboardManager.OnPrimaryClipChangedListener {

    /**
     * Built by the first getInstance call and null until then.
     */
    public static ClipboardHelper instance;
    /**
     * Upper bound kept by addClip's trimming loop; the loader uses its own check of 50 before
     * writing back.
     */
    private static final int CLIP_MAX_COUNT = 50;
    /**
     * Marks that no copy has been seen yet; hasRecentClip treats any lastCopyTime at or below it
     * as no recent clip.
     */
    private static final long ERROR_CLIP_TIME = 0;
    public long lastCopyTime = ERROR_CLIP_TIME; // 最近一次复制的时间戳，via SystemClock.elapsedRealtime()
    /**
     * Notified by addClip for each newly stored clip; it stays null when the constructor returns
     * early, which addClip checks for.
     */
    public CopyOnWriteArrayList<ClipChangeListener> listeners;
    public ClipboardManager clipboardManager;
    /**
     * Newest clip first. It is null until the background load finishes or addClip runs first; in
     * that case the loader merges those early clips in front of the loaded ones.
     */
    public List<ClipBoardItem> clipItems;
    /**
     * Set by callers and read on the IO worker after every save.
     */
    public ClipSource clipSource;
    /**
     * Four built-in hint items, added to the list only when no saved clip file exists.
     */
    public ArrayList<ClipBoardItem> defaultItems;

    public ClipboardHelper() {
        Context context = AppContextHolder.getInstance().getContext();

        try {
            clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        } catch (Exception exception) {
            Logger.logException(exception);
        }

        // Without the clipboard service, or if registration throws, construction stops here:
        // listeners and defaultItems stay null and no saved clips are loaded.
        if (clipboardManager != null) {
            try {
                clipboardManager.addPrimaryClipChangedListener(this);
            } catch (Exception exception) {
                return;
            }
        } else {
            return;
        }

        listeners = new CopyOnWriteArrayList<>();
        defaultItems = new ArrayList<>();

        ClipBoardItem item = new ClipBoardItem();
        item.setContent(context.getString(R.string.clipboard_welcome));
        defaultItems.add(item);

        item = new ClipBoardItem();
        item.setContent(context.getString(R.string.clipboard_tap));
        defaultItems.add(item);

        item = new ClipBoardItem();
        item.setContent(context.getString(R.string.clipboard_slide));
        defaultItems.add(item);

        item = new ClipBoardItem();
        item.setContent(context.getString(R.string.clipboard_slide_pin));
        defaultItems.add(item);

        // Loading runs on an IO worker, so clipItems may still be null, or hold only freshly
        // copied clips, when callers first read it.
        WorkMan.getInstance().obtain(Void.class)
                .submit(WorkMode.IO(), new WorkMan.WorkSubmitCallback() {
                    @Override
                    public final void done(Object o) {
                        // 读取已保存的剪贴内容，旧版本保存的字符串转换为ClipBoardItem
                        List<ClipBoardItem> oldBoardItems = null;
                        List<ClipBoardItem> newBoardItems = null;
                        try {
                            // A stored list may mix ClipBoardItem objects and plain strings. Each
                            // string becomes a new item stamped with the current time, and it is
                            // also tracked in newBoardItems so the converted list gets written
                            // back.
                            List objList = (List) SaveObjectHelper.read(AppContextHolder.getInstance().getContext(), "sClipDataFile", List.class);
                            if (objList != null) {
                                oldBoardItems = new LinkedList<>();
                                for (Object oldObj : objList) {
                                    if (oldObj != null) {
                                        if (oldObj instanceof ClipBoardItem) {
                                            oldBoardItems.add((ClipBoardItem) oldObj);
                                        } else if (oldObj instanceof String) {
                                            if (newBoardItems == null) {
                                                newBoardItems = new ArrayList<>();
                                            }

                                            ClipBoardItem newItem = new ClipBoardItem();
                                            newItem.setContent((String) oldObj);
                                            newItem.setTimestamp(System.currentTimeMillis());
                                            newBoardItems.add(newItem);
                                            oldBoardItems.add(newItem);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A file that cannot be read is deleted, so the existence check below
                            // sees no file and the default items are shown again.
                            SaveObjectHelper.delete(AppContextHolder.getInstance().getContext(), "sClipDataFile");
                            Logger.logException(e);
                        }

                        HashSet<String> itemSets = new HashSet<>();
                        if (oldBoardItems == null) {
                            oldBoardItems = new LinkedList<>();
                        }

                        List<ClipBoardItem> loadedItems = new LinkedList<>();
                        Context appContext = AppContextHolder.getInstance().getContext();
                        String absolutePath = appContext.getDir("saved_objects", Context.MODE_PRIVATE).getAbsolutePath();
                        // Checked after the read, so a file deleted by the failure path counts as
                        // absent.
                        boolean isDataExist = SaveObjectHelper.exists(new File(absolutePath, "sClipDataFile"));
                        if (!isDataExist) {
                            loadedItems.addAll(defaultItems);
                        }

                        // Keeps the first valid item for each content string; later items with the
                        // same text are dropped.
                        for (ClipBoardItem clipItem : oldBoardItems) {
                            if (clipItem != null && clipItem.isValid()) {
                                if (!itemSets.contains(clipItem.getContent())) {
                                    loadedItems.add(clipItem);
                                    itemSets.add(clipItem.getContent());
                                } else {
                                    clipItem.getContent();
                                }
                            }
                        }

                        boolean merged;
                        // Clips added by addClip during loading stay at the head in their order.
                        // Walking them from last to first, each is removed from the loaded list by
                        // equals and reinserted at index 0. For example, pending [A, B] and loaded
                        // [X, B, Y] become [B, X, Y] and then [A, B, X, Y].
                        synchronized (ClipboardHelper.this) {
                            List<ClipBoardItem> pending = clipItems;
                            merged = pending != null && !pending.isEmpty();
                            if (merged) {
                                for (int i = pending.size() - 1; i >= 0; i--) {
                                    ClipBoardItem pendingItem = pending.get(i);
                                    loadedItems.remove(pendingItem);
                                    loadedItems.add(0, pendingItem);
                                }
                            }
                            // This is the same monitor addClip holds, so no clip can be added
                            // between reading the pending list and swapping it out.
                            clipItems = Collections.synchronizedList(loadedItems);
                        }
                        // Writes back only when the list differs from the file: strings were
                        // converted, defaults were added because no file existed, or early clips
                        // were merged. It also writes only while fewer than 50 items are loaded.
                        if (loadedItems.size() < 50 && (newBoardItems != null || !isDataExist || merged)) {
                            saveClips(false);
                        }
                    }
                });
    }

    /**
     * The first call constructs the helper, which registers the listener and starts the background
     * load.
     */
    public static ClipboardHelper getInstance() {
        if (ClipboardHelper.instance == null) {
            instance = new ClipboardHelper();
        }
        return instance;
    }

    /**
     * True only when addClip has stored a clip in this process (lastCopyTime starts at the
     * sentinel), the head item has non-empty content and the clip switch is on. No elapsed time is
     * compared.
     */
    public final boolean hasRecentClip() {
        if (ClipboardHelper.this.lastCopyTime <= ERROR_CLIP_TIME) {
            return false;
        }

        String itemStr = "";

        if (clipItems != null && !clipItems.isEmpty()) {
            ClipBoardItem item = clipItems.get(0);
            if (item != null) {
                itemStr = item.getContent();
            }
        }

        return !TextUtils.isEmpty(itemStr) && isClipEnabled();
    }

    @Override
    public final void onPrimaryClipChanged() {
        // Only the first item's text is recorded; an item without text yields null, which addClip
        // ignores. Exceptions from reading the clip are swallowed.
        if (clipboardManager != null && isClipEnabled()) {
            try {
                ClipData clip = clipboardManager.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    ClipData.Item item = clip.getItemAt(0);
                    if (item != null) {
                        addClip(item.getText());
                    }
                }
            } catch (Exception exception) {

            }
        }
    }

    /**
     * Synchronized on this object, the same monitor the loader holds when it swaps clipItems.
     */
    public final synchronized void addClip(CharSequence chars) {
        if (TextUtils.isEmpty(chars)) {
            return;
        }

        // Creates the list when a copy arrives before the background load has finished; the loader
        // later merges these items.
        if (clipItems == null) {
            clipItems = Collections.synchronizedList(new LinkedList<ClipBoardItem>());
        }

        String charSequence = chars.toString();
        ClipBoardItem item = new ClipBoardItem();
        item.setContent(charSequence);
        item.setTimestamp(System.currentTimeMillis());
        // An item equal to an existing one under ClipBoardItem.equals is not moved, saved or
        // announced.
        if (clipItems.indexOf(item) >= 0) {
            return;
        }

        clipItems.add(0, item);
        // Each pass sorts a copy by ClipBoardItem's natural order and removes from the live list
        // the element that sorts last. With 51 items, one pass leaves 50.
        while (clipItems.size() > CLIP_MAX_COUNT) {
            ArrayList<ClipBoardItem> removeItems = new ArrayList<>(clipItems);
            Collections.sort(removeItems);
            clipItems.remove(removeItems.remove(clipItems.size() - 1));
        }

        // The save is only queued here, so listeners may run before the write has finished.
        saveClips(false);
        lastCopyTime = SystemClock.elapsedRealtime();

        if (listeners != null) {
            // Listeners run on the calling thread while this object's monitor is held.
            for (ClipChangeListener listener : listeners) {
                if (listener != null) {
                    listener.onClipAdded(item);
                }
            }
        }
    }

    /**
     * Returns the live list itself, so callers' changes reach the stored history. Before any list
     * exists it returns a fresh empty list, and changes made to that list are lost.
     */
    public final List<ClipBoardItem> getClipItems() {
        return clipItems == null ? new LinkedList<ClipBoardItem>() : clipItems;
    }

    /**
     * isUpdate is passed straight to SaveObjectHelper.write; addClip and the loader pass false,
     * and updateItem passes true.
     */
    public final void saveClips(final boolean isUpdate) {
        try {
            WorkMan.getInstance().obtain(Void.class)
                    .submit(WorkMode.IO(), new WorkMan.WorkSubmitCallback() {
                        @Override
                        public final void done(Object o) {
                            // The copy is taken when the worker runs, not when the save was
                            // queued.
                            List<ClipBoardItem> items = new LinkedList<>(getClipItems());
                            SaveObjectHelper.write(AppContextHolder.getInstance().getContext(), "sClipDataFile", items, isUpdate);
                            ClipSource source = clipSource;
                            if (source != null) {
                                // The count is captured on the worker; the source shows it.
                                source.onClipCountChanged(items.size());
                            }
                        }
                    });
        } catch (Exception exception) {
            Logger.logException(exception);
        }
    }

    /**
     * Finds the stored item by equals and replaces it with the given one. For any valid item the
     * save with isUpdate true is queued, even when no match is found.
     */
    public final void updateItem(ClipBoardItem clipItem) {
        if (clipItem.isValid()) {
            if (clipItems != null) {
                int itemIndex = clipItems.indexOf(clipItem);
                if (itemIndex >= 0) {
                    clipItems.set(itemIndex, clipItem);
                }
            }
            saveClips(true);
        }
    }

    public final boolean isClipEnabled() {
        // Defaults to true when the preference was never set.
        return PrefStore.getBoolean("pref_clip_switch", true);
    }

    /**
     * Receives each newly stored clip from addClip.
     */
    public interface ClipChangeListener {
        void onClipAdded(ClipBoardItem clipItem);
    }

    /** Shows how many clips there are (the clipboard panel), told after each save. */
    public interface ClipSource {
        void onClipCountChanged(int count);
    }
}
