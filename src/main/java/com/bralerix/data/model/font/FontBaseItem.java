package com.bralerix.data.model.font;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The base of the font list entries: whether the entry is an empty slot.
 */
public abstract class FontBaseItem implements Parcelable {
    public boolean mIsEmpty;

    protected FontBaseItem(boolean isEmpty) {
        mIsEmpty = isEmpty;
    }

    protected FontBaseItem(Parcel in) {
        mIsEmpty = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mIsEmpty ? 1 : 0));
    }
}
