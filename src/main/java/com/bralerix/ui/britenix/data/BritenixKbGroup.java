package com.bralerix.ui.britenix.data;

import androidx.annotation.Keep;

/** A tab of text-art packs in the keyboard (table britenix_kb_group). */
@Keep
public class BritenixKbGroup {
    private final String kbGroupKey;
    private final int type;
    private final String kbGroupTab;
    private final String kbGroupTitle;

    public BritenixKbGroup(String kbGroupKey, int type, String kbGroupTab, String kbGroupTitle) {
        this.kbGroupKey = kbGroupKey;
        this.type = type;
        this.kbGroupTab = kbGroupTab;
        this.kbGroupTitle = kbGroupTitle;
    }

    public String getKbGroupKey() {
        return kbGroupKey;
    }

    public int getType() {
        return type;
    }

    public String getKbGroupTab() {
        return kbGroupTab;
    }

    public String getKbGroupTitle() {
        return kbGroupTitle;
    }
}
