/*
 * Plays a score from another installed package, one note per key press whatever the key type. open
 * builds a context for that package and calls loadScore, which reads the comma-separated raw
 * resource "score_txt" into noteNames and loads the first note. Each note is the raw resource
 * "note_" plus its name. playKey plays the note at noteIndex, advances with wrap-around and loads
 * the next note one press ahead, caching SoundPool ids in loadedNotes. Equality compares package
 * names.
 */
package app.sound2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.SoundPool;
import android.text.TextUtils;

import app.ad.FileChecks;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public final class PackSoundPlayer extends SoundPlayer {
    /**
     * Note names in play order; null until a score with non-blank text is loaded.
     */
    public String[] noteNames;
    public String packageName;
    /**
     * Index of the note the next press plays; it wraps to 0 after the last one.
     */
    public int noteIndex;
    /**
     * Note name to SoundPool id, holding only loads that returned a nonzero id; a name repeated in
     * the score is loaded once.
     */
    public HashMap loadedNotes = new HashMap();

    /**
     * super(null, null, null) only sets volume to 0.1, because setup returns early on a null pool.
     */
    public PackSoundPlayer(SoundPool soundPool, Context context, String packageName) {
        super(null, null, null);
        this.open(soundPool, context, packageName, true);
    }

    // Plays the current note of the score, then moves on and preloads the next note.
    @Override
    public final void playKey(KeyType keyType) {
        if(this.soundPool != null && this.noteNames != null) {
            try {
                String[] names;
                String name;
                if(this.noteIndex < this.noteNames.length) {
                    Integer soundId = (Integer)this.loadedNotes.get(this.noteNames[this.noteIndex]);
                    if(soundId != null) {
                        this.soundPool.play(soundId.intValue(), this.volume, this.volume, 0, 0, 1.0F);
                    }
                }

                names = this.noteNames;
                if(names.length > 0) {
                    // For example, with three notes an index of 2 becomes 0.
                    this.noteIndex = (this.noteIndex + 1) % names.length;
                }

                // Loads the note the next press will play, so it has time to finish loading; the
                // first note is loaded by loadScore.
                if(this.noteIndex < this.noteNames.length) {
                    name = this.noteNames[this.noteIndex];
                    if(!this.loadedNotes.containsKey(name)) {
                        Resources res = this.context.getResources();
                        String noteName = "note_" + name;
                        int id = res.getIdentifier(noteName, "raw", this.context.getPackageName());
                        int soundId = this.soundPool.load(this.context, id, 1);
                        // A failed load returns 0 and is not cached, so the load is tried again
                        // the next time this index comes up.
                        if(soundId != 0) {
                            this.loadedNotes.put(name, Integer.valueOf(soundId));
                        }
                    }
                }
            } catch (Exception e) {
                // Any error is ignored, so a missing note resource only leaves that press silent.
                ;
            }
        }

    }

    /**
     * Nothing changes unless bForce is true, the pool and context are non-null and the package
     * name is non-empty.
     */
    public final void open(SoundPool soundPool, Context context, String packageName, boolean bForce) {
        if(bForce && soundPool != null && context != null && !TextUtils.isEmpty(packageName) ) {
            this.soundPool = soundPool;
            this.packageName = packageName;
            this.noteIndex = 0;

            try {
                // Score and note resources are looked up through this package context, not the
                // app's own. If the package is not installed, soundPool and packageName are
                // already replaced but context and score stay as they were.
                this.context = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
                this.loadScore();
            } catch (PackageManager.NameNotFoundException e) {
                ;
            }
        }

    }

    /**
     * Lines are joined with no separator before the split. For example, "c4,d4,\ne4" becomes
     * "c4,d4,e4" and gives three notes, but "c4\nd4" becomes the single note "c4d4".
     */
    public final void loadScore() {
        this.noteIndex = 0;
        Resources res = this.context.getResources();
        String scoreName = "score_txt";
        int id = res.getIdentifier(scoreName, "raw", this.context.getPackageName());
        // Without a score resource, the method returns and any earlier noteNames stay in place.
        if(id == 0) {
            return;
        }
        InputStream stream = res.openRawResource(id);
        if(stream != null) {
            String str = null;
            StringBuilder sb = null;

            try {
                BufferedReader buffSrc = new BufferedReader(new InputStreamReader(stream, "utf-8"));
                sb = new StringBuilder();

                String line;
                while((line = buffSrc.readLine()) != null) {
                    sb.append(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed even when reading fails, and any text read before the
                // failure is still used.
                FileChecks.closeQuietly(stream);
            }

            if(sb != null) {
                str = sb.toString();
            }

            // Blank or whitespace-only text leaves noteNames as it was.
            if(!TextUtils.isEmpty(str) && str.trim().length()>0 ) {
                this.noteNames = str.split(",");
            }

            // noteIndex was just reset to 0, so this loads the first note the next press will
            // play.
            if(this.noteNames != null && this.noteNames.length > 0) {
                String name = this.noteNames[this.noteIndex];

                try {
                    String noteName = "note_" + name;
                    int noteId = res.getIdentifier(noteName, "raw", this.context.getPackageName());
                    int soundId = this.soundPool.load(this.context, noteId, 1);
                    if(soundId != 0) {
                        this.loadedNotes.put(name, Integer.valueOf(soundId));
                    }
                } catch (Exception e) {
                    ;
                }
            }

        }
    }

    /**
     * super.equals applies the SoundPlayer rule first: the same object, equal non-null names, or
     * both players having an audio manager. Only after that are package names compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if(super.equals(obj)) {
            return true;
        } else if(obj instanceof PackSoundPlayer) {
            PackSoundPlayer p = (PackSoundPlayer)obj;
            return p.packageName != null && p.packageName.equals(this.packageName);
        } else {
            return false;
        }
    }

    /**
     * Holds only the package name, as createSound builds for type 3. It has no pool or context, so
     * playKey does nothing until a player is built from it with the copy constructor.
     */
    public PackSoundPlayer(String packageName) {
        super(null, null, null);
        this.packageName = packageName;
    }

    /**
     * Takes only the package name from a PackSoundPlayer source and opens it with the new pool and
     * context; any other source leaves this player idle. The four-argument super call does nothing
     * with nulls, so volume stays at its default until setVolume.
     */
    public PackSoundPlayer(SoundPlayer player, Context context, SoundPool soundPool) {
        super(null, null, null, null);
        if(player instanceof PackSoundPlayer) {
            String packageName = ((PackSoundPlayer)player).packageName;
            this.open(soundPool, context, packageName, packageName != null);
        }

    }
}
