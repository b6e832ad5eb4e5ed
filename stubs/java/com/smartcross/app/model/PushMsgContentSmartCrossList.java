// Stand-in for the SmartCross push SDK's promoted-app entry (see PushMsgData).
package com.smartcross.app.model;

public class PushMsgContentSmartCrossList extends en.d_2 {
    public long smart_cross_id;
    public String title;
    public String pkgname;
    public String h5_url;
    public String referrer;
    public int open_type;

    /** An entry is usable when it names an app and, to open a page, has its URL. */
    public boolean verification() {
        if (pkgname == null || pkgname.isEmpty()) {
            return false;
        }
        return open_type != 2 || (h5_url != null && !h5_url.isEmpty());
    }
}
