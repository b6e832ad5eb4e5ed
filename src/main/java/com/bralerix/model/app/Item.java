package com.bralerix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.zalrara.kikaguide.moduleBussiness.Lock;

/**
 * One entry of a catalog section (a theme, sticker, font, ...): what a detail page is opened
 * with. type is the kind of content, as the server gives it.
 */
@Keep
public class Item implements Parcelable {
    public String name;
    public String key;
    public String pkgName;
    public String image;
    public String imageCompress;
    public Lock lock;
    public int type;

    public Item() {
    }

    protected Item(Parcel in) {
        name = in.readString();
        key = in.readString();
        pkgName = in.readString();
        image = in.readString();
        imageCompress = in.readString();
        lock = in.readParcelable(Lock.class.getClassLoader());
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(key);
        dest.writeString(pkgName);
        dest.writeString(image);
        dest.writeString(imageCompress);
        dest.writeParcelable(lock, flags);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
