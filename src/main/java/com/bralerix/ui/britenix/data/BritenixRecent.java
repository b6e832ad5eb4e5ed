package com.bralerix.ui.britenix.data;

import androidx.annotation.Keep;

/** A text art sent lately from the keyboard (table britenix_recent); createAt is in milliseconds. */
@Keep
public class BritenixRecent {
    private final String key;
    private final int type;
    private final String content;
    private final long createAt;

    public BritenixRecent(String key, int type, String content, long createAt) {
        this.key = key;
        this.type = type;
        this.content = content;
        this.createAt = createAt;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public long getCreateAt() {
        return createAt;
    }
}
