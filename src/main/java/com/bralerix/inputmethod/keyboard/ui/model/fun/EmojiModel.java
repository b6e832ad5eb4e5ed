package com.bralerix.inputmethod.keyboard.ui.model.fun;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.ad.PrefStore;
import event.EventMsg;

/**
 * The emoji tab: the recently used emoji, then the emoji by group (smileys and people, animals and
 * nature, food, activities, travel and places, objects, symbols, flags). Choosing one types it
 * (EventMsg 17) and puts it first among the recent ones.
 */
public final class EmojiModel extends FunContentModel {
    public static final String RECENT_KEY = "recent";
    public static final String PREF_RECENT = "emoji_recent_keys";
    public static final int MAX_RECENT = 32;
    /** The item data type of an emoji. */
    public static final int ITEM_EMOJI = 1;

    /** The groups: key, the index of its tab icon (EmojiCategoryIcon), and its code point ranges. */
    private static final Object[][] GROUPS = {
            {"people", 1, new int[]{0x1F600, 0x1F64F, 0x1F466, 0x1F469, 0x1F44A, 0x1F450}},
            {"nature", 2, new int[]{0x1F400, 0x1F43F, 0x1F330, 0x1F33F}},
            {"food", 3, new int[]{0x1F345, 0x1F37F}},
            {"activity", 4, new int[]{0x1F3BD, 0x1F3CA, 0x1F3A8, 0x1F3B9}},
            {"places", 5, new int[]{0x1F680, 0x1F6A4, 0x1F3E0, 0x1F3F0}},
            {"objects", 6, new int[]{0x1F4A1, 0x1F4B8, 0x1F4F1, 0x1F4FA}},
            {"symbols", 7, new int[]{0x1F493, 0x1F49F, 0x2600, 0x2605}},
            {"flags", 8, null},
    };
    private static final String[] FLAGS = {"US", "GB", "CA", "AU", "IN", "BR", "MX", "FR", "DE", "IT", "ES", "JP", "KR", "CN",
            "RU", "ID", "PH", "VN", "TH", "TR", "SA", "EG", "NG", "ZA", "AR"};

    public static final class EmojiItem implements FunItemModel.DataItem {
        public final String emoji;

        public EmojiItem(String emoji) {
            this.emoji = emoji;
        }

        @Override
        public int getInt() {
            return -1;
        }

        @Override
        public String getString() {
            return emoji;
        }
    }

    @Override
    public void fetchCategories(OnFetchCategoriesFinishListener listener) {
        ArrayList<DaldaDexModel> list = new ArrayList<>();
        list.add(new DaldaDexModel(DaldaDexModel.PresentType.EMOJI_RECENT, DaldaDexModel.TAB_EMOJI_ICON, RECENT_KEY, 0, 8,
                DaldaDexModel.ItemLayoutManager.GRID));
        for (Object[] group : GROUPS) {
            list.add(new DaldaDexModel(DaldaDexModel.PresentType.EMOJI, DaldaDexModel.TAB_EMOJI_ICON, (String) group[0],
                    group[1], 8, DaldaDexModel.ItemLayoutManager.GRID));
        }
        if (listener != null) {
            listener.onFetchCategoryFinish(list);
        }
    }

    @Override
    public void fetchItems(DaldaDexModel category, OnItemFetchedListener listener) {
        if (category == null || listener == null) {
            return;
        }
        ArrayList<FunItemModel> items = new ArrayList<>();
        for (String emoji : emojiOf(category.getKey())) {
            FunItemModel item = new FunItemModel(category, new EmojiItem(emoji), ITEM_EMOJI);
            item.setOnItemClickListener(this);
            items.add(item);
        }
        if (items.isEmpty()) {
            listener.onResultEmpty();
        } else {
            listener.onFetchFinish(items);
        }
    }

    /** The emoji of a group, or the recent ones. */
    public static List<String> emojiOf(String key) {
        ArrayList<String> emoji = new ArrayList<>();
        if (RECENT_KEY.equals(key)) {
            ArrayList<String> recent = PrefStore.getList(String.class, PREF_RECENT);
            if (recent != null) {
                emoji.addAll(recent);
            }
            return emoji;
        }
        for (Object[] group : GROUPS) {
            if (!group[0].equals(key)) {
                continue;
            }
            int[] ranges = (int[]) group[2];
            if (ranges == null) {
                for (String country : FLAGS) {
                    emoji.add(new String(new int[]{0x1F1E6 + country.charAt(0) - 'A', 0x1F1E6 + country.charAt(1) - 'A'}, 0, 2));
                }
            } else {
                for (int i = 0; i < ranges.length; i += 2) {
                    for (int codePoint = ranges[i]; codePoint <= ranges[i + 1]; codePoint++) {
                        emoji.add(new String(Character.toChars(codePoint)));
                    }
                }
            }
        }
        return emoji;
    }

    @Override
    public void onItemClick(View view, int position, FunItemModel itemModel) {
        if (itemModel == null) {
            return;
        }
        String emoji = itemModel.getDataItem().getString();
        ArrayList<String> recent = PrefStore.getList(String.class, PREF_RECENT);
        if (recent == null) {
            recent = new ArrayList<>();
        }
        recent.remove(emoji);
        recent.add(0, emoji);
        while (recent.size() > MAX_RECENT) {
            recent.remove(recent.size() - 1);
        }
        PrefStore.putList(recent, String.class, PREF_RECENT);
        EventBus.getDefault().post(new EventMsg(17, emoji));
    }
}
