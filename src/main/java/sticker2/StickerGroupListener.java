package sticker2;

import com.bralerix.model.Sticker2;

/** Told of sticker groups added to or cleared from a list of installed groups. */
public interface StickerGroupListener {
    void addGroup(Sticker2.StickerGroup group);

    void clearGroups();
}
