/*
 * Deletes one sound by name: it passes the name and the app context to FileChecks.remove, then
 * deletes the file at the manager's resolved path for that name.
 */
package app.sound2;

import com.zalrara.modulesystem.workman.WorkMan;

import app.ad.FileChecks;
import appcontext.AppContextHolder;

import java.io.File;

public final class DeleteSoundTask implements WorkMan.WorkNextCallback {
    public final SoundManager manager;
    public final String soundName;

    @Override
    public final Object work(Object input) {
        // Both calls share one try block, so if the first throws, the file is not deleted and the
        // error is only printed.
        try {
            FileChecks.remove(AppContextHolder.getInstance().getContext(), this.soundName);
            FileChecks.deleteFile(new File(this.manager.resolvePath(this.soundName)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public DeleteSoundTask(SoundManager manager, String soundName) {
        this.manager = manager;
        this.soundName = soundName;
    }
}
