/*
 * Holds the word feature's settings in one shared instance: switch, interval, line counts, size
 * threshold, environment JSON and a set of words. The defaults are on, 6 hours, 10 lines, 100
 * memory lines, 200 KB and net 1. saveWordConfig reads each setting from a server JSON object,
 * updates the field and mirrors it into the META_INFO preferences under word_ keys, finishing with
 * the words joined by commas.
 */
package app.feature;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WordConfig {
    public static WordConfig instance = new WordConfig();
    /**
     * The interval in milliseconds
     */
    public int intervalMillis;
    /**
     * The number of lines
     */
    public int lines;
    /**
     * Whether the word switch is on
     */
    public boolean enabled;
    public JSONObject env;
    public HashSet words;
    public int memLines;
    /**
     * The size threshold
     */
    public int sizeThreshold;

    public WordConfig() {
        enabled = true;
        intervalMillis = (int) (TimeUnit.HOURS.toMillis(6));
        // 200 KB in bytes: 1024 * 200 = 204800.
        sizeThreshold = 1024 * 200;
        lines = 10;
        memLines =100;

        env = new JSONObject();
        words = new HashSet();
        try {
            env.put("net", 1);
            words.add("word");
        } catch (JSONException e) {

        }


    }

    public final void saveWordConfig(final Context context, final JSONObject jsonObject) {
        SharedPreferences configPreferences = context.getSharedPreferences("META_INFO", 0);
        SharedPreferences.Editor edit = configPreferences.edit();
        try {
            // set the switch
            boolean switchValue = jsonObject.getInt("switch")==1?true:false;
            enabled = switchValue;
            edit.putBoolean("word_switch", switchValue);
            if (!enabled) {
                edit.apply();
                return;
            }
            // set interval
            int interval = jsonObject.getInt("interval")*1000;
            intervalMillis = interval;
            edit.putInt("word_interval", intervalMillis);


            // set the line number
            lines = jsonObject.getInt("lines");
            edit.putInt("word_lines", lines);
            // set the line number kept in memory
            memLines = jsonObject.getInt("mem_lines");
            edit.putInt("word_mem_lines",memLines);
            // set the env
            env = jsonObject.getJSONObject("env");
            edit.putInt("word_env_net",env.getInt("net"));
            // set the size threshold
            sizeThreshold = jsonObject.getInt("size_threshold");
            edit.putInt("word_size_threshold", sizeThreshold);
            // set the content
            JSONArray contentJson = jsonObject.getJSONArray("content");
            // The old set is replaced only after the earlier keys parse, so a failure before this
            // line keeps the previous words.
            words = new HashSet();
            if(contentJson==null)
                contentJson = new JSONArray();
            int len = contentJson.length();
            for(int i=0;i<len;i++){
                // Blank or whitespace-only entries are skipped, but kept entries are stored
                // untrimmed, so " a " is saved as " a ".
                if(contentJson.getString(i).trim().equals(""))
                    continue;
                words.add(contentJson.getString(i));
            }
            // Joins the set with commas and no trailing separator. HashSet order is unspecified,
            // so {x, y} may be saved as "x,y" or "y,x".
            boolean  bfirst = false;
            String wordStr = "";
            Iterator it = words.iterator();
            while(it.hasNext()){
                if(!bfirst){
                    wordStr+= it.next().toString();
                    bfirst = true;
                }
                else{
                    wordStr+=","+it.next().toString();
                }
            }
            edit.putString("word_content",wordStr);



        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Applied even after a JSONException, so the preferences written before the failing key
        // are kept.
        edit.apply();
    }
}
