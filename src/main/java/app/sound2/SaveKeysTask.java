/*
 * Serializes a list of sound names to JSON with Gson and writes it through FileChecks.writeString
 * under "sound_keys", the name SoundManager.loadKeys reads back.
 */
package app.sound2;

import com.google.gson.Gson;
import com.zalrara.modulesystem.workman.WorkMan;

import app.ad.FileChecks;
import appcontext.AppContextHolder;

import java.util.ArrayList;

public final class SaveKeysTask implements WorkMan.WorkNextCallback {
    /**
     * Written as given; saveSound passes a copy, so later changes to its cache do not change this
     * list.
     */
    public final ArrayList keys;

    public SaveKeysTask(ArrayList keys) {
        this.keys = keys;
    }

    @Override
    public final Object work(Object input) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(this.keys);
            FileChecks.writeString(AppContextHolder.getInstance().getContext(), "sound_keys", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
