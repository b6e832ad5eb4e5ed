package com.zalrara.kikaguide.moduleBussiness.sound.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * A keyboard tap sound: a built-in pack (named by pkgName, its icon a drawable name) or one from
 * the catalog (download_url). isSelect and isDownloading are list state and are not parceled.
 */
@Keep
public class Sound implements Parcelable {
    public String key;
    public String name;
    public String title;
    public String pkgName;
    public String icon;
    public String preview;
    public String download_url;
    public int type;
    /** The catalog's tap sounds, when this is the answer of sounds/tapSounds; not parceled. */
    public java.util.ArrayList<Sound> sound_list;
    public transient boolean isSelect;
    public transient boolean isDownloading;

    /** Built-in sounds are free; a sound from the content server (type 5, with a preview address) is locked. */
    public boolean hasFreeSound() {
        return type != 5;
    }

    public Sound() {
    }

    protected Sound(Parcel in) {
        key = in.readString();
        name = in.readString();
        title = in.readString();
        pkgName = in.readString();
        icon = in.readString();
        preview = in.readString();
        download_url = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(pkgName);
        dest.writeString(icon);
        dest.writeString(preview);
        dest.writeString(download_url);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Sound> CREATOR = new Creator<Sound>() {
        @Override
        public Sound createFromParcel(Parcel in) {
            return new Sound(in);
        }

        @Override
        public Sound[] newArray(int size) {
            return new Sound[size];
        }
    };
}
