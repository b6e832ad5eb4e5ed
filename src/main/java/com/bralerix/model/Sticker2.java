package com.bralerix.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A keyboard sticker: its images (preview for the list, image to send, im_webp for the animated
 * one). Two stickers are equal when their keys are.
 */
@Keep
public class Sticker2 implements Parcelable {
    public String key;
    public String name;
    public String icon;
    public int type;
    public Image preview;
    public Image image;
    public Image im_webp;

    public Sticker2() {
    }

    protected Sticker2(Parcel in) {
        key = in.readString();
        name = in.readString();
        icon = in.readString();
        type = in.readInt();
        preview = in.readParcelable(Image.class.getClassLoader());
        image = in.readParcelable(Image.class.getClassLoader());
        im_webp = in.readParcelable(Image.class.getClassLoader());
    }

    /** The preview URL, or the image's when the sticker has no preview. */
    public String getValidPreview() {
        if (preview != null && !TextUtils.isEmpty(preview.url)) return preview.url;
        if (image != null && !TextUtils.isEmpty(image.url)) return image.url;
        return icon != null ? icon : "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Sticker2)) return false;
        return Objects.equals(key, ((Sticker2) o).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeInt(type);
        dest.writeParcelable(preview, flags);
        dest.writeParcelable(image, flags);
        dest.writeParcelable(im_webp, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Sticker2> CREATOR = new Creator<Sticker2>() {
        @Override
        public Sticker2 createFromParcel(Parcel in) {
            return new Sticker2(in);
        }

        @Override
        public Sticker2[] newArray(int size) {
            return new Sticker2[size];
        }
    };

    /** One image of a sticker; size is in bytes. */
    @Keep
    public static class Image implements Parcelable {
        public String url;
        public String preview;
        public int width;
        public int height;
        public long size;

        public Image() {
        }

        /** The image's preview URL, or its URL when it has no preview. */
        public String getValidPreview() {
            return !TextUtils.isEmpty(preview) ? preview : url;
        }

        protected Image(Parcel in) {
            url = in.readString();
            preview = in.readString();
            width = in.readInt();
            height = in.readInt();
            size = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(preview);
            dest.writeInt(width);
            dest.writeInt(height);
            dest.writeLong(size);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel in) {
                return new Image(in);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };
    }

    /** A group of stickers as the keyboard shows it: a tab with an icon. */
    @Keep
    public static class StickerGroup implements Parcelable {
        public String key;
        public String name;
        public String icon;
        public boolean locked;
        public boolean isGifType;
        public List<Sticker2> stickers;

        public StickerGroup() {
        }

        protected StickerGroup(Parcel in) {
            key = in.readString();
            name = in.readString();
            icon = in.readString();
            locked = in.readInt() != 0;
            isGifType = in.readInt() != 0;
            stickers = in.createTypedArrayList(Sticker2.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(name);
            dest.writeString(icon);
            dest.writeInt(locked ? 1 : 0);
            dest.writeInt(isGifType ? 1 : 0);
            dest.writeTypedList(stickers);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<StickerGroup> CREATOR = new Creator<StickerGroup>() {
            @Override
            public StickerGroup createFromParcel(Parcel in) {
                return new StickerGroup(in);
            }

            @Override
            public StickerGroup[] newArray(int size) {
                return new StickerGroup[size];
            }
        };
    }

    /** The stickers of a group, as the sticker API answers. */
    @Keep
    public static class Stickers {
        public List<Sticker2> stickers = new ArrayList<>();
    }
}
