/*
 * Serializable record of one font: its ids, display name, remote URLs, local file paths and
 * integer settings. Equality and hashing depend only on fontKey.
 */
package app.font;

import java.io.Serializable;

public final class FontItem implements Serializable {
    public String fontKey;
    public String fontId;
    public String fontName;
    public String downloadUrl;
    public String thumbnailUrl;
    public String iconUrl;
    public String previewUrl;
    /**
     * The local paths start as empty strings, not null.
     */
    public String enLocalPath = "";
    public String thumbnailLocalPath = "";
    public int fontSdkSupport;
    public int jumpType;
    public String fontDIYPreviewUrl;
    public String pkgName;
    public int fromType;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (FontItem.class != o.getClass()) return false;
        FontItem FontItem = (FontItem) o;
        // An item whose fontKey is null equals only itself, through the reference check above.
        return fontKey != null ? fontKey.equals(FontItem.fontKey) : false;
    }

    @Override
    public int hashCode() {
        // fontKey is dereferenced here, so it must be non-null before the item is hashed, for
        // example before it goes into a HashSet or HashMap.
        return 31 + fontKey.hashCode();
    }

    @Override
    public String toString() {
        // Some labels print fixed text instead of a field: previewImageUrl, fontLocalPath and
        // showImg.
        return "Font{" +
                "fontKey='" + fontKey + '\'' +
                ", fontName='" + fontName + '\'' +
                ", downloadUr='" + downloadUrl + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                ", previewImageUrl='null'" +
                ", fontLocalPath=''" +
                ", enLocalPath='" + enLocalPath + '\'' +
                ", thumbnailLocalPath='" + thumbnailLocalPath + '\'' +
                ", showImg='null'" +
                ", fontSdkSupport=" + fontSdkSupport +
                ", jumpType=" + jumpType +
                ", fontDIYPreviewUrl='" + fontDIYPreviewUrl + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", fromType=" + fromType +
                '}';
    }
}
