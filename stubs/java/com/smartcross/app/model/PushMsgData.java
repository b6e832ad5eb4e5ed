// Stand-in for the SmartCross push SDK's message model (com.smartcross.app, a private SDK): one push
// message as the app reads it, kept in the SDK's record store (en.d_2). toString() is the message as
// JSON: the app hands it to the SDK's receiver (push_msg_data), which reads the page to open from it.
package com.smartcross.app.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PushMsgData extends en.d_2 {
    public long pubId;
    public int msgType;
    public String startTime;
    public String endTime;
    public PushMsgContent content = new PushMsgContent();

    /** Drops the message's smart-cross entries from the store. */
    public void deleteSubData() {
        if (content.smartCrossList != null) {
            for (PushMsgContentSmartCrossList item : content.smartCrossList) {
                item.delete();
            }
        }
    }

    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject().put("pubId", pubId).put("msgType", msgType)
                    .put("startTime", startTime).put("endTime", endTime);
            if (content.pushMsgNotification != null) {
                TargetInfo target = content.pushMsgNotification.targetInfo;
                json.put("targetType", target.targetType).put("themeKey", target.themeKey);
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The message's body: the apps it promotes and the notification to show. */
    public static class PushMsgContent {
        public List<PushMsgContentSmartCrossList> smartCrossList = new ArrayList<>();
        public PushMsgNotification pushMsgNotification;
    }

    /** The notification's texts and images (URLs). */
    public static class PushMsgNotification {
        public String title;
        public String subTitle;
        public String png;
        public String pub_icon;
        public String pub_img_1;
        public String img2;
        public String img3;
        public String img4;
        public String img5;
        public int remindRing;
        public TargetInfo targetInfo = new TargetInfo();
    }

    /** Where a tap on the notification leads: the app's page number (5: a theme's detail) and the theme it names. */
    public static class TargetInfo {
        public int targetType;
        public String themeKey;
    }
}
