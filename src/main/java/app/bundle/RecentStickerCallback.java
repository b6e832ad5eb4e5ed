/*
 * Restores player position snapshots from bundles and updates the recent-sticker list from
 * downloaded sticker objects; it also serves two factory interfaces, with a(Bundle) chosen by the
 * instance id. The done callback turns each online sticker into a Sticker2 and moves it to the
 * front of the recent list, removing an equal entry first. It then saves the list through
 * StickerManager and notifies PrefStore under sticker_online_recent_keys. The position restorer
 * fills absent keys with 0, or -1 for the ad indices, and leaves both uids null.
 */
package app.bundle;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import app.ad.PrefStore;
import clipboard.StickerManager;

import com.applovin.impl.co_2;
import com.applovin.impl.m6_2;
import com.applovin.impl.o2_2;
import com.zalrara.modulesystem.workman.WorkMan;
import com.bralerix.inputmethod.keyboard.Sticker2ContainerLayout;
import com.bralerix.model.Sticker2;
import com.bralerix.model.keyboard.OnlineStickerObject;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import legacycontainers.LegacyContainerExtractor;
import legacyextractor.LegacyExtractor;
import legacyextractor.LegacyExtractorsFactory;
import legacyextractor.LegacyExtractorsFactoryCompat;

public final class RecentStickerCallback implements Bundleable.Creator, o2_2.a_2, LegacyExtractorsFactory, WorkMan.WorkSubmitCallback {
    public static final RecentStickerCallback INSTANCE_1 = new RecentStickerCallback(1);
    public static final RecentStickerCallback INSTANCE_2 = new RecentStickerCallback(2);
    public static final RecentStickerCallback INSTANCE_3 = new RecentStickerCallback(3);
    public static final RecentStickerCallback INSTANCE_4 = new RecentStickerCallback(4);
    public static final RecentStickerCallback INSTANCE_5 = new RecentStickerCallback(5);

    public final int id;

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // The ad group and ad index keys default to -1 when absent, while the other numeric keys
        // default to 0.
        int mediaItemIndex = bundle.getInt(Player.PositionInfo.C, 0);
        Bundle mediaItemBundle = bundle.getBundle(Player.PositionInfo.D);
        // A nested media item bundle is restored through MediaItem.F; when absent, the item is
        // null.
        MediaItem mediaItem = mediaItemBundle == null ? null
                : (MediaItem) MediaItem.F.fromBundle(mediaItemBundle);
        int periodIndex = bundle.getInt(Player.PositionInfo.E, 0);
        long positionMs = bundle.getLong(Player.PositionInfo.F, 0L);
        long contentPositionMs = bundle.getLong(Player.PositionInfo.G, 0L);
        int adGroupIndex = bundle.getInt(Player.PositionInfo.H, -1);
        int adIndexInAdGroup = bundle.getInt(Player.PositionInfo.I, -1);
        // Both uid arguments are null, so a restored position carries no window or period uid.
        return new Player.PositionInfo(null, mediaItemIndex, mediaItem, null, periodIndex, positionMs, contentPositionMs, adGroupIndex, adIndexInAdGroup);
    }

    public RecentStickerCallback(int id) {
        this.id = id;
    }

    @Override
    public final void done(Object obj) {
        List list = (List) obj;
        int init = Sticker2ContainerLayout.INIT;
        // A null or empty list leaves the stored recent stickers untouched and sends no change
        // notification.
        if (list != null && !list.isEmpty()) {
            List<Sticker2> recentStickers = StickerManager.getInstance().getRecentStickers();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                OnlineStickerObject onlineStickerObject = (OnlineStickerObject) it.next();
                Sticker2 sticker2 = new Sticker2();
                sticker2.key = onlineStickerObject.id;
                Sticker2.Image image = new Sticker2.Image();
                OnlineStickerObject.Image small = onlineStickerObject.small;
                // The small image wins when present, even with an empty url, in which case the
                // preview string is used rather than the large image. When neither image exists,
                // the url also comes from preview.
                if (small != null) {
                    image.height = small.height;
                    image.width = small.width;
                    image.url = small.url;
                } else {
                    OnlineStickerObject.Image large = onlineStickerObject.large;
                    if (large != null) {
                        image.height = large.height;
                        image.width = large.width;
                        image.url = large.url;
                    }
                }
                if (TextUtils.isEmpty(image.url)) {
                    image.url = onlineStickerObject.preview;
                }
                // One Image object serves as both image and preview, and every converted sticker
                // gets type -1 and the name sticker1.
                sticker2.image = image;
                sticker2.preview = image;
                sticker2.type = -1;
                sticker2.name = "sticker1";
                // When a match exists, a second scan removes the first equal entry, so a sticker
                // already in the list moves to the front instead of appearing twice; for example,
                // recent [A, B, C] with incoming B becomes [B, A, C].
                if (recentStickers.contains(sticker2)) {
                    ListIterator<Sticker2> listIterator = recentStickers.listIterator();
                    while (true) {
                        if (listIterator.hasNext()) {
                            if (listIterator.next().equals(sticker2)) {
                                listIterator.remove();
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // Stickers are inserted one at a time at index 0, so the last input element ends
                // up first: input [X, Y] on an empty list gives [Y, X].
                recentStickers.add(0, sticker2);
            }
            // The list is saved once after all inputs are merged, and only then is the preference
            // key notified.
            StickerManager.getInstance().saveRecentStickers(recentStickers);
            PrefStore.notifyChanged("sticker_online_recent_keys");
        }
    }

    @Override
    public final o2_2 a(Bundle bundle) {
        // Id 1 uses co_2.d; ids 2 to 5 use m6_2.f_2.b.
        switch (this.id) {
            case 1:
                return co_2.d(bundle);
            default:
                return m6_2.f_2.b(bundle);
        }
    }

    public final LegacyExtractor[] createLegacyExtractors() {
        return new LegacyExtractor[]{new LegacyContainerExtractor()};
    }

    @Override
    public final LegacyExtractor[] createLegacyExtractors(Uri uri, Map map) {
        // The uri and map are ignored; every call builds a new LegacyContainerExtractor.
        int init = LegacyExtractorsFactoryCompat.INIT;
        return createLegacyExtractors();
    }
}
