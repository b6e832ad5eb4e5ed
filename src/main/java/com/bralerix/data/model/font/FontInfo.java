/*
 * Represents one selectable font: its display name, the file or asset path, an optional owning
 * package, flags and an optional downloadable FontItem. Entries are carried between components
 * through Parcel and stored as JSON, but each format holds a different subset of the fields.
 * createTypeface loads the face from assets, a package context or a file, and getTypeface caches
 * the result in a transient field. updateStatus derives the download state from the FontDownloader
 * callbacks and the merged FontRepository lists, and both of those need FontCenter.repository to
 * be set up beforehand.
 */
package com.bralerix.data.model.font;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import fontcenter.FontCenter;

import fontdownload.FontCallback;
import fontdownload.FontDownloader;

import app.font.FontItem;

import fontstore.FontConfig;
import fontstore.FontRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class FontInfo extends FontBaseItem {
    /**
     * Rebuilds entries through the Parcel constructor, so the field order there must match
     * writeToParcel.
     */
    public static final Parcelable.Creator<FontInfo> CREATOR = new Parcelable.Creator<FontInfo>() {
        @Override
        public FontInfo createFromParcel(Parcel in) {
            return new FontInfo(in);
        }

        @Override
        public FontInfo[] newArray(int size) {
            return new FontInfo[size];
        }
    };
    /**
     * The type codes run from BUILTIN through HANDWRITING; only BUILTIN and HI_FONT are assigned
     * inside this class.
     */
    public static final int APK_PACKAGE = 2;
    public static final int BUILTIN = 1;
    public static final String DEFAULT_FONT_NAME = "Default";
    public static final int HANDWRITING = 5;
    public static final int HI_FONT = 3;
    public static final int PLACEHOLDER = 4;
    /**
     * Status codes written by updateStatus; isDownloaded tests only STATUS_DOWNLOADED.
     */
    public static final int STATUS_DOWNLOAD = 0;
    public static final int STATUS_DOWNLOADED = 2;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_DOWNLOAD_FAIL = 3;
    private static final String TAG = "FontInfo";
    public String appName;
    public String fontName;
    public boolean isFromAssets;
    public boolean isUsing;
    public String packageName;
    public String path;
    public FontItem font;
    public int type;
    private String fontIconUrl;
    /**
     * This cache is filled by createTypeface and is carried by neither the parcel nor the JSON
     * form, so a rebuilt entry loads its face again on first use.
     */
    private transient Typeface mTypeface;
    private int position;
    private int positionType;
    private int status;
    private boolean isDownloadFail;

    /**
     * Reads the base fields first, then isFromAssets, four strings, isUsing, type and font, in the
     * same order writeToParcel writes them. Status, icon URL, positions and the fail flag are not
     * carried, so they come back at their defaults.
     */
    public FontInfo(Parcel in) {
        super(in);
        // Each new entry starts as STATUS_DOWNLOADED (2) until updateStatus or setStatus changes
        // it.
        status = 2;
        fontIconUrl = "";
        isDownloadFail = false;
        isFromAssets = in.readByte() != 0;
        fontName = in.readString();
        appName = in.readString();
        path = in.readString();
        packageName = in.readString();
        isUsing = in.readByte() != 0;
        type = in.readInt();
        font = (FontItem) in.readSerializable();
    }

    public FontInfo(String fontName, String path
            , String appName, String packageName
            , boolean isFromAssets, int type) {
        super(false);
        status = 2;
        fontIconUrl = "";
        isDownloadFail = false;
        this.fontName = fontName;
        this.appName = appName;
        this.path = path;
        this.packageName = packageName;
        this.isFromAssets = isFromAssets;
        this.type = type;
    }

    public FontInfo(int type, String fontName) {
        this(fontName, "", "", "", false, type);
    }

    /**
     * Builds a HI_FONT entry whose path is the item's enLocalPath; font must be non-null because
     * its fields are read before the entry exists.
     */
    public FontInfo(FontItem font, String packageName) {
        this(font.fontName, font.enLocalPath, "hiFont", packageName, false, HI_FONT);
        this.font = font;
    }

    /**
     * Reverses toJSON, but the type always becomes BUILTIN because type is never written, and any
     * exception makes the result null.
     */
    public static FontInfo fromJSON(JSONObject json) {
        try {
            boolean isFromAssets = json.optBoolean("isFromAssets", false);
            boolean isEmpty = json.optBoolean("mIsEmpty", false);
            String fontName = null;
            // The has/isNull checks leave absent or JSON-null keys as Java null instead of a
            // string fallback, which matches toJSON dropping null values.
            if (json.has("mFontName") && !json.isNull("mFontName")) {
                fontName = json.optString("mFontName");
            }
            String appName = null;
            if (json.has("mAppName") && !json.isNull("mAppName")) {
                appName = json.optString("mAppName");
            }
            String path = null;
            if (json.has("mPath") && !json.isNull("mPath")) {
                path = json.optString("mPath");
            }
            String packageName = null;
            if (json.has("mPackageName") && !json.isNull("mPackageName")) {
                packageName = json.optString("mPackageName");
            }
            FontInfo fontInfo = new FontInfo(fontName, path, appName, packageName, isFromAssets, BUILTIN);
            fontInfo.mIsEmpty = isEmpty;
            return fontInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Falls back to Typeface.DEFAULT when the path is empty, the context is null or loading
     * throws, and it caches even that fallback, so getTypeface does not retry.
     */
    public Typeface createTypeface(Context context) {
        Typeface typeface = Typeface.DEFAULT;
        String fontPath = this.path;
        String packageName = this.packageName;
        if (!TextUtils.isEmpty(fontPath) && context != null) {
            try {
                // With a package name, the entry's assets are read from that package's context. A
                // package that is not installed throws inside the try, and the result stays
                // DEFAULT.
                if (!TextUtils.isEmpty(packageName)) {
                    context = context.createPackageContext(packageName,
                            Context.CONTEXT_IGNORE_SECURITY);
                }
                // createFromFile ignores the context, so the package context matters only for the
                // asset branch.
                if (this.isFromAssets) {
                    typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                } else {
                    typeface = Typeface.createFromFile(fontPath);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mTypeface = typeface;
        return typeface;
    }

    @Override
    public boolean equals(Object anObject) {
        if (this == anObject) {
            return true;
        }
        if (anObject instanceof FontInfo) {
            FontInfo anotherFontInfo = (FontInfo) anObject;
            // Equal when name, app name, path, package, asset flag and mIsEmpty all match; type,
            // font, status and position are ignored, and TextUtils.equals counts two nulls as
            // equal.
            return !(!TextUtils.equals(anotherFontInfo.fontName, fontName)
                    || !TextUtils.equals(anotherFontInfo.appName, appName)
                    || !TextUtils.equals(anotherFontInfo.path, path)
                    || !TextUtils.equals(anotherFontInfo.packageName, packageName)
                    || anotherFontInfo.isFromAssets != isFromAssets
                    || anotherFontInfo.mIsEmpty != mIsEmpty);
        }
        return false;
    }

    /**
     * Returns the cached face if present, otherwise builds it once through createTypeface.
     */
    public Typeface getTypeface(Context context) {
        if (mTypeface != null) {
            return mTypeface;
        }
        return createTypeface(context);
    }

    /**
     * The keys mirror fromJSON. JSONObject.put drops a key whose value is null, and fromJSON reads
     * a missing key back as null.
     */
    public JSONObject toJSON() {
        try {
            JSONObject json = new JSONObject();
            json.put("mIsEmpty", mIsEmpty);
            json.put("mFontName", fontName);
            json.put("mAppName", appName);
            json.put("mPath", path);
            json.put("mPackageName", packageName);
            json.put("isFromAssets", isFromAssets);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        return "FontInfo{" +
                "isFromAssets=" + isFromAssets +
                ", fontName='" + fontName + '\'' +
                ", appName='" + appName + '\'' +
                ", path='" + path + '\'' +
                ", packageName='" + packageName + '\'' +
                ", isUsing=" + isUsing +
                ", type=" + type +
                ", font=" + font +
                ", mTypeface=" + mTypeface +
                ", status=" + status +
                ", fontIconUrl='" + fontIconUrl + '\'' +
                ", isDownloadFail=" + isDownloadFail +
                ", position=" + position +
                ", positionType=" + positionType +
                '}';
    }

    /**
     * Only the name, path, app name and type change; the font field and any cached typeface keep
     * their earlier values.
     */
    public void updateFontForInfo(FontItem font) {
        fontName = font.fontName;
        path = font.enLocalPath;
        appName = "hiFont";
        type = HI_FONT;
    }

    /**
     * Checks in order: a set fail flag wins; an entry without a FontItem counts as downloaded; a
     * font with a download URL while any callback is registered counts as downloading; otherwise
     * it is downloaded only if the merged repository lists contain it.
     */
    public int updateStatus() {
        if (isDownloadFail) {
            status = STATUS_DOWNLOAD_FAIL;
        } else {
            if (this.font == null) {
                status = STATUS_DOWNLOADED;
            } else {
                // FontCenter.repository must already be set, as Font.initFontCenter does on
                // success; otherwise reading its context throws.
                Objects.requireNonNull(FontCenter.getInstance());
                Context context = FontCenter.repository.context;
                // Creates the shared downloader lazily with double-checked locking on the class,
                // so concurrent callers build only one instance.
                if (FontDownloader.instance == null) {
                    synchronized (FontDownloader.class) {
                        if (FontDownloader.instance == null) {
                            FontDownloader.instance = new FontDownloader(context);
                        }
                    }
                }
                FontDownloader downloader = FontDownloader.instance;
                String downloadUrl = this.font.downloadUrl;
                if (downloadUrl != null && downloader.callbacks.size() > 0) {
                    Objects.requireNonNull((FontCallback) downloader.callbacks.get(0));
                    // A registered download callback means the download is underway
                    status = STATUS_DOWNLOADING;
                    return status;
                }
                Objects.requireNonNull(FontCenter.getInstance());
                FontRepository repository = FontCenter.repository;
                List<FontItem> fonts = repository.getFonts(null);
                List<FontItem> secondaryFonts = repository.getFonts(FontConfig.secondarySource);
                ArrayList<FontItem> allFonts = new ArrayList<>();
                // Drop secondary fonts whose id is already present in the primary list
                for (FontItem item : fonts) {
                    // Items with a null id never match. Example: primary ids [a, b] and secondary
                    // ids [b, c] merge to [a, b, c].
                    Iterator<FontItem> iterator = secondaryFonts.iterator();
                    while (iterator.hasNext()) {
                        FontItem other = iterator.next();
                        String fontId = item.fontId;
                        if (fontId != null) {
                            String otherId = other.fontId;
                            if (otherId != null && fontId.equals(otherId)) {
                                iterator.remove();
                            }
                        }
                    }
                }
                allFonts.addAll(fonts);
                allFonts.addAll(secondaryFonts);
                // The membership test depends on how FontItem defines equals.
                if (allFonts.contains(this.font)) {
                    status = STATUS_DOWNLOADED;
                } else {
                    status = STATUS_DOWNLOAD;
                }
            }
        }
        return status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, and the order below must stay in step with the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (isFromAssets ? 1 : 0));
        dest.writeString(fontName);
        dest.writeString(appName);
        dest.writeString(path);
        dest.writeString(packageName);
        dest.writeByte((byte) (isUsing ? 1 : 0));
        dest.writeInt(type);
        dest.writeSerializable(font);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public String getFontIconUrl() {
        return fontIconUrl;
    }

    public int getPosition() {
        return position;
    }

    public int getPositionType() {
        return positionType;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The match is exact and case-sensitive against "Default", and a null name gives false.
     */
    public boolean hasDefaultFont() {
        return TextUtils.equals(fontName, DEFAULT_FONT_NAME);
    }

    /**
     * Reads the stored status without recomputing it, so call updateStatus first to get a current
     * answer.
     */
    public boolean isDownloaded() {
        return status == STATUS_DOWNLOADED;
    }

    /**
     * A true value makes the next updateStatus report STATUS_DOWNLOAD_FAIL whatever the repository
     * holds.
     */
    public void setDownloadFail(boolean downloadFail) {
        isDownloadFail = downloadFail;
    }

    public void setFontIconUrl(String fontIconUrl) {
        this.fontIconUrl = fontIconUrl;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
