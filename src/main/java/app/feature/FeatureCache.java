/*
 * Parses online feature configuration into two maps, one from feature key to string value and one
 * from event key to the set of feature keys tied to that event, and writes a feature string to a
 * backup file on external storage. initOnlineFeatures rebuilds both maps from a comma-separated
 * list of older keys plus a JSON object of feature entries. saveFeatures skips the write when the
 * string equals the one ObjectStore loads, and otherwise stores it with Java object serialization.
 */
package app.feature;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import debug.DebugLog;
import storage.ObjectStore;
import streams.StreamUtils;

public final class FeatureCache {
    /* dataKey -> the feature value */
    public HashMap featureValues = null;
    /* eventKey -> Set of the related features' keys */
    public HashMap eventFeatures = null;

    public FeatureCache() {
        featureValues = new HashMap();
        eventFeatures = new HashMap();
    }

    /**
     * Fills fresh maps and assigns them only at the end, so the old maps stay in use while parsing
     * runs. A JSONException stops parsing, is logged, and leaves the current maps in place.
     */
    public final void initOnlineFeatures(String featureListOld, JSONObject jsonObject) {
        if (DebugLog.isDebug()) {
            DebugLog.log("initOnlineFeatures", "featureListOld: " + featureListOld);
            DebugLog.log("initOnlineFeatures", "jsonObject: " + jsonObject);
        }
        HashMap values = new HashMap();
        HashMap events = new HashMap();
        try {
            if (featureListOld != null) {
                // Keys from the older list start with empty values, and a key that also appears in
                // the JSON is overwritten below. Example: "a,b" gives {a:"", b:""}.
                String[] datalist = featureListOld.split(",");
                for (String key : datalist) {
                    values.put(key, "");
                }
            }

            // A null JSON object returns before the final assignment, so the older keys just
            // collected are dropped and the current maps stay.
            if (jsonObject == null) {
                return;
            }
            // The list entry is not treated as a feature and is removed before iteration, which
            // changes the caller's JSON object.
            jsonObject.remove("list");
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String dataKey = it.next();
                // A key whose value is not a JSON object makes getJSONObject throw, which abandons
                // the whole update.
                JSONObject featureJson = jsonObject.getJSONObject(dataKey);
                if (featureJson != null) {
                    // set the data's value
                    if (featureJson.has("value")) {
                        // Values are stored as strings whatever their JSON type; for example, 1
                        // becomes "1".
                        values.put(dataKey, featureJson.get("value").toString());
                    } else {
                        values.put(dataKey, "");
                    }
                    // set the related event
                    if(featureJson.has("events")){
                        JSONArray arr = featureJson.getJSONArray("events");
                        for(int i = 0; i < arr.length();i++){
                            // Builds the reverse index: a feature listing events ["open","close"]
                            // is added to both events' sets, and the sets ignore repeated pairs.
                            String eventKey = arr.get(i).toString();
                            if(!events.containsKey(eventKey)){
                                events.put(eventKey,new HashSet());

                            }
                            ((HashSet)events.get(eventKey)).add(dataKey);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            Log.e("initOnlineFeatures", "feature JSON parse failed", e);
            return;
        }
        // Both maps are replaced only after parsing succeeds, so a failed parse never leaves
        // half-filled maps in place.
        featureValues = values;
        eventFeatures = events;
    }

    public final void saveFeatures(Context context, String str) {
        // Compares against the String that ObjectStore loads, so an identical string is not
        // rewritten; a null string is ignored.
        if (str != null && !(str.equals(ObjectStore.load(context, str.getClass())))) {
            ObjectOutputStream objectOutputStream = null;
            try {
                // Writes only when external storage is mounted or is not removable.
                if ("mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                    String str2 = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/cache";
                    String str3 = str2 + "/kk_analysis";
                    File file = new File(str3);
                    // Continues only if the directory exists or could be created.
                    if (file.exists() || (!file.exists() && file.mkdirs())) {
                        File file2 = new File(str3, "feature.bak");
                        // Any existing backup is deleted first, so the file holds just the newest
                        // string.
                        if (file2.exists()) {
                            file2.delete();
                            file2 = new File(str3, "feature.bak");
                        }
                        objectOutputStream = new ObjectOutputStream(new FileOutputStream(file2));
                        objectOutputStream.writeObject(str);
                    }
                }
            } catch (Exception e) {
                // Errors are only logged, and the stream is closed in finally whether or not the
                // write succeeded.
                Log.e("kk saveObject", e.getMessage());
            } finally {
                StreamUtils.close(objectOutputStream);
            }
        }
    }
}
