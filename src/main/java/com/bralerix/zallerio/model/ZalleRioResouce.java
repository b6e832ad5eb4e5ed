package com.bralerix.zallerio.model;

import java.io.Serializable;

/**
 * A cool font: its key, its name (mPreview: shown for it, and compared to tell the font in use),
 * the 26 letters of each case in keyboard order, whether it is a VIP font and whether the user
 * added it.
 */
public class ZalleRioResouce implements Serializable {
    public String key;
    public String mPreview;
    public boolean hasLowCase;
    public boolean hasUpperCase;
    public String[] lowCaseArray;
    public String[] upperCaseArray;
    public boolean isAdded;
    private boolean vip;

    public ZalleRioResouce(String key, String preview, boolean hasLowCase, boolean hasUpperCase) {
        this.key = key;
        this.mPreview = preview;
        this.hasLowCase = hasLowCase;
        this.hasUpperCase = hasUpperCase;
    }

    public String getID() {
        return key;
    }

    public String getPreview() {
        return mPreview;
    }

    public void setLowCaseArray(String[] letters) {
        lowCaseArray = letters;
    }

    public void setUpperCaseArray(String[] letters) {
        upperCaseArray = letters;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
