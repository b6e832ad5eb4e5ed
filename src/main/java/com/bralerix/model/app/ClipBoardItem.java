package com.bralerix.model.app;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Objects;

/**
 * A copied text of the keyboard clipboard. Items with the same content are equal; the natural
 * order puts the newest first.
 */
@Keep
public class ClipBoardItem implements Serializable, Comparable<ClipBoardItem> {
    private static final long serialVersionUID = 1L;

    private String content;
    private long timestamp;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(content);
    }

    @Override
    public int compareTo(ClipBoardItem other) {
        return Long.compare(other.timestamp, timestamp);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClipBoardItem)) return false;
        return Objects.equals(content, ((ClipBoardItem) o).content);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(content);
    }
}
