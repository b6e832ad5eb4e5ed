package com.bralerix.ui.britenix.data;

import androidx.annotation.Keep;

import java.util.List;

/**
 * A text-art pack the user has unlocked (table britenix_profile). Its texts are stored as
 * contentJson; content holds them decoded and is not a column.
 */
@Keep
public class BritenixProfile {
    private String key;
    private int type;
    private String kbGroupKey;
    private boolean unlocked;
    private String contentJson;
    private String title;
    private String preview;
    private List<BritenixContent> content;

    public BritenixProfile(String key, int type, String kbGroupKey, boolean unlocked, String contentJson,
                           String title, String preview) {
        this.key = key;
        this.type = type;
        this.kbGroupKey = kbGroupKey;
        this.unlocked = unlocked;
        this.contentJson = contentJson;
        this.title = title;
        this.preview = preview;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public String getKbGroupKey() {
        return kbGroupKey;
    }

    public boolean getUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public String getTitle() {
        return title;
    }

    public String getPreview() {
        return preview;
    }

    public List<BritenixContent> getContent() {
        return content;
    }

    public void setContent(List<BritenixContent> content) {
        this.content = content;
    }
}
