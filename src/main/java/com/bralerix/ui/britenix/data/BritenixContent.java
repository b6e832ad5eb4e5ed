package com.bralerix.ui.britenix.data;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Objects;

/** One text art of a pack: its key and the text. */
@Keep
public class BritenixContent implements Serializable {
    private String key;
    private String content;

    public BritenixContent(String key, String content) {
        this.key = key;
        this.content = content;
    }

    public String getKey() {
        return key;
    }

    public String getContent() {
        return content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BritenixContent)) return false;
        BritenixContent other = (BritenixContent) o;
        return Objects.equals(key, other.key) && Objects.equals(content, other.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, content);
    }
}
