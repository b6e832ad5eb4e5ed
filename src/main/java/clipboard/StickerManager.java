package clipboard;

import android.content.Context;

import com.bralerix.model.Sticker2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ad.PrefStore;
import appcontext.AppContextHolder;

/**
 * The user's stickers as the keyboard offers them. It also remembers the field that a sticker was
 * last sent into, so that the sticker panel can open again when the user comes back to that field.
 */
public final class StickerManager {
    private static final StickerManager INSTANCE = new StickerManager();
    public static final StickerManager instance = INSTANCE;

    public long lastInputTime;
    public int lastFieldId;
    public boolean available = true;
    public boolean ready;
    public boolean unreadStickers;
    public boolean unreadEmojis;

    /** Held while the stored groups are read, changed and written back. */
    public final Object lock = new Object();
    /** Keys of the groups that come with the app; none ship with this build. */
    public static final Set<String> preInstalledKeys = new HashSet<>();

    private static final String GROUPS_FILE = "sticker_groups.json";
    private static final String KEY_RECENT = "sticker_recent";
    private final Gson gson = new Gson();
    /** Whether the last read of the stored groups failed with an I/O error; guarded by {@link #lock}. */
    private boolean loadFailed;

    public static StickerManager getInstance() {
        return INSTANCE;
    }

    public static StickerManager instance() {
        return INSTANCE;
    }

    public static StickerManager get() {
        return INSTANCE;
    }

    /** A sticker was sent into the field. */
    public void markSent(int fieldId) {
        lastInputTime = System.currentTimeMillis();
        lastFieldId = fieldId;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean hasUnreadStickers() {
        return unreadStickers;
    }

    public boolean hasUnreadEmojis() {
        return unreadEmojis;
    }

    /** The groups that come with the app (none in this build), as a new list. */
    public static List<Sticker2.StickerGroup> getDefaultGroups() {
        return new ArrayList<>();
    }

    /** The sticker groups the user added, newest first. */
    public List<Sticker2.StickerGroup> loadGroups(Context context) {
        synchronized (lock) {
            File file = new File(context.getFilesDir(), GROUPS_FILE);
            List<Sticker2.StickerGroup> groups = null;
            loadFailed = false;
            if (file.exists()) {
                try {
                    groups = gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8),
                            new TypeToken<ArrayList<Sticker2.StickerGroup>>() {}.getType());
                } catch (IOException e) {
                    // Unreadable for now: addStickerGroup then refuses rather than overwrite the
                    // stored groups. Text that does not parse is read as no groups.
                    groups = null;
                    loadFailed = true;
                } catch (Exception e) {
                    groups = null;
                }
            }
            ArrayList<Sticker2.StickerGroup> result = groups == null ? new ArrayList<>() : new ArrayList<>(groups);
            ready = !result.isEmpty();
            return result;
        }
    }

    public List<Sticker2.StickerGroup> queryAll(Context context) {
        return loadGroups(context);
    }

    public List<Sticker2.StickerGroup> getAddedStickers(Context context) {
        return loadGroups(context);
    }

    public List<Sticker2.StickerGroup> getAddedList(Context context) {
        return loadGroups(context);
    }

    /** Replaces the stored groups; true when they were written. */
    public boolean saveGroups(Context context, List<? extends Sticker2.StickerGroup> groups) {
        synchronized (lock) {
            try {
                Files.write(new File(context.getFilesDir(), GROUPS_FILE).toPath(),
                        gson.toJson(groups).getBytes(StandardCharsets.UTF_8));
                ready = !groups.isEmpty();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    public void writeGroups(Context context, List<? extends Sticker2.StickerGroup> groups) {
        saveGroups(context, groups);
    }

    public boolean save(Context context, List<? extends Sticker2.StickerGroup> groups) {
        return saveGroups(context, groups);
    }

    public void updateGroups(List<? extends Sticker2.StickerGroup> groups) {
        saveGroups(AppContextHolder.getInstance().getContext(), groups);
    }

    @SuppressWarnings("unchecked")
    public void updateAddedList(List<?> groups) {
        updateGroups((List<? extends Sticker2.StickerGroup>) groups);
    }

    /** Adds the group in front of the others (an older copy of it is replaced); true when it was written. */
    public boolean addStickerGroup(Context context, Sticker2.StickerGroup group) {
        synchronized (lock) {
            List<Sticker2.StickerGroup> groups = loadGroups(context);
            if (loadFailed) {
                return false;
            }
            groups.removeIf(g -> java.util.Objects.equals(g.key, group.key));
            groups.add(0, group);
            return saveGroups(context, groups);
        }
    }

    public boolean addSticker(Context context, Sticker2.StickerGroup group) {
        return addStickerGroup(context, group);
    }

    public boolean addSticker2ToLocal(Context context, Sticker2.StickerGroup group) {
        return addStickerGroup(context, group);
    }

    /** The stickers sent last, newest first. */
    public List<Sticker2> getRecentStickers() {
        String json = PrefStore.getString(KEY_RECENT);
        if (json == null) {
            return new ArrayList<>();
        }
        List<Sticker2> list = gson.fromJson(json, new TypeToken<ArrayList<Sticker2>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void saveRecentStickers(List<Sticker2> stickers) {
        PrefStore.putString(KEY_RECENT, gson.toJson(stickers == null ? Collections.emptyList() : stickers));
    }
}
