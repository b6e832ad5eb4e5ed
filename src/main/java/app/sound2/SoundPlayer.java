/*
 * Plays key-press sounds for each KeyType, either as system key effects through an AudioManager or
 * from SoundPool ids that setup loads. setup loads from a downloaded folder when type is 5,
 * otherwise from the app's raw resources named after the lower-cased sound name. When loading
 * fails, fallbackToDefault switches the player and the stored setting to "Default" or "Sound Off"
 * and notifies listeners. Name-only constructors skip loading, and the copy constructors rebuild a
 * player from an earlier one with a new pool.
 */
package app.sound2;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.text.TextUtils;

import audio.EventBusHolder;
import settings.SettingsService;

import com.android.billingclient.api.l0_2;
import com.zalrara.kikaguide.moduleBussiness.theme.model.ThemeUtils;

import java.io.File;

public class SoundPlayer {
    public Context context;
    public SoundPool soundPool;
    public String name;
    /**
     * setup branches on this value, so it must be set before setup runs; 5 means a downloaded
     * folder and 1 an off or default label.
     */
    public int type;
    /**
     * The four SoundPool ids; 0 means nothing is loaded, and playKey stays silent for that key.
     */
    public int normalId;
    public int enterId;
    public int spaceId;
    public int deleteId;
    /**
     * When set, playKey uses system key effects and ignores the pool ids.
     */
    public AudioManager audioManager;
    /**
     * Stored as a quarter of the value given to setVolume.
     */
    public float volume;

    /**
     * type stays 0 here, so setup takes the raw-resource path.
     */
    public SoundPlayer(SoundPool soundPool, Context context, String name) {
        this.volume = 0.1F;
        this.name = name;
        this.setup(soundPool, context, name, null);
    }

    /**
     * An empty path gives 0 without touching the pool; otherwise soundPool must already be set.
     */
    public final int loadSound(String soundPath) {
        return !TextUtils.isEmpty(soundPath)?this.soundPool.load(soundPath, 1):0;
    }

    /**
     * With a null pool or context or an empty name, it returns before changing any field.
     */
    public final void setup(SoundPool soundPool, Context context, String name, AudioManager am) {
        if(soundPool == null || context == null || TextUtils.isEmpty(name)) {
            return;
        }

        this.soundPool = soundPool;
        this.context = context;
        this.name = name;
        // The resource base name comes from the lower-cased words fed in turn through
        // ThemeUtils.concat.
        String[] words = name.toLowerCase().split(" ");
        int count = words.length;
        int index;
        String rawName = "";
        for(index = 0; index < count; ++index) {
            String word = words[index];
            rawName = ThemeUtils.concat(rawName, word);
        }

        // Clears the ids so none from an earlier sound survive a new setup.
        this.enterId = 0;
        this.spaceId = 0;
        this.deleteId = 0;
        this.normalId = 0;
        if(this.type == 5){
            //loadsound
            try {
                File f = new File(SoundManager.getInstance().resolvePath(this.name));
                if(f.exists() && f.isDirectory() && f.listFiles() != null && f
                        .listFiles().length > 0) {
                    File[] fs = f.listFiles();
                    if(fs != null && fs.length > 0) {
                        int fileCount = fs.length;

                        // Each file is matched by the first tag in the order _other, _delete,
                        // _enter, _space; a later file with the same tag replaces the earlier id,
                        // files with no tag are skipped, and keys without a file stay at 0.
                        for(index = 0; index < fileCount; ++index) {
                            File innerFile = fs[index];
                            if(innerFile.getName().contains("_other")) {
                                this.normalId = this.loadSound(innerFile.getAbsolutePath());
                            } else if(innerFile.getName().contains("_delete")) {
                                this.deleteId = this.loadSound(innerFile.getAbsolutePath());
                            } else if(innerFile.getName().contains("_enter")) {
                                this.enterId = this.loadSound(innerFile.getAbsolutePath());
                            } else if(innerFile.getName().contains("_space")) {
                                this.spaceId = this.loadSound(innerFile.getAbsolutePath());
                            }
                        }

                    }
                }
            } catch (Exception e) {
                // Folder errors go straight to the fallback, and the return below means raw
                // resources are never tried for type 5.
                fallbackToDefault(context, am);
            }
            return;
        }

        // A single raw resource named after the sound serves all four keys.
        int commonResId = context.getResources().getIdentifier(rawName, "raw", "com.ikeyboard.theme.pink.rgb.heart");
        if(commonResId != 0) {
            //common Sound
            try {
                int soundId = this.soundPool.load(context, commonResId, 1);
                this.deleteId = soundId;
                this.spaceId = soundId;
                this.enterId = soundId;
                this.normalId = soundId;
            } catch (Exception e) {
                fallbackToDefault(context, am);
            }
        } else {
            // Otherwise each key has its own resource with a suffix; a key without one reuses the
            // normal id. For example, with only "_other" and "_enter", delete and space both play
            // the "_other" sound.
            int otherResId = context.getResources().getIdentifier(rawName + "_other", "raw", "com.ikeyboard.theme.pink.rgb.heart");
            int deleteResId = context.getResources().getIdentifier(rawName + "_delete", "raw", "com.ikeyboard.theme.pink.rgb.heart");
            int enterResId = context.getResources().getIdentifier(rawName + "_enter", "raw", "com.ikeyboard.theme.pink.rgb.heart");
            int spaceResId = context.getResources().getIdentifier(rawName + "_space", "raw", "com.ikeyboard.theme.pink.rgb.heart");

            try {
                // normalId must be loaded first, because the other three use it as their default.
                this.normalId = this.loadResourceOrDefault(otherResId, 0);
                this.deleteId = this.loadResourceOrDefault(deleteResId, this.normalId);
                this.spaceId = this.loadResourceOrDefault(spaceResId, this.normalId);
                this.enterId = this.loadResourceOrDefault(enterResId, this.normalId);
            } catch (Exception e) {
                fallbackToDefault(context, am);
            }
        }

    }

    public void playKey(KeyType keyType) {
        // Ordinals 1, 2 and 3 are enter, space and delete, and anything else is normal. A set
        // audioManager takes precedence over pool sounds.
        switch(keyType.ordinal()) {
            case 1:
                if(this.audioManager != null) {
                    this.audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN, this.volume);
                } else if(this.soundPool != null && this.enterId != 0) {
                    this.soundPool.play(this.enterId, this.volume, this.volume, 0, 0, 1.0F);
                }
                break;
            case 2:
                if(this.audioManager != null) {
                    this.audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR, this.volume);
                } else if(this.soundPool != null && this.spaceId != 0) {
                    this.soundPool.play(this.spaceId, this.volume, this.volume, 0, 0, 1.0F);
                }
                break;
            case 3:
                if(this.audioManager != null) {
                    this.audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE, this.volume);
                } else if(this.soundPool != null && this.deleteId != 0) {
                    this.soundPool.play(this.deleteId, this.volume, this.volume, 0, 0, 1.0F);
                }
                break;
            default:
                if(this.audioManager != null) {
                    this.audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, this.volume);
                } else if(this.soundPool != null && this.normalId != 0) {
                    this.soundPool.play(this.normalId, this.volume, this.volume, 0, 0, 1.0F);
                }
        }

    }

    /**
     * Clears references only. Afterwards playKey does nothing until setup or fallbackToDefault
     * sets a pool or an audio manager again.
     */
    public final void release() {
        this.audioManager = null;
        this.context = null;
        this.soundPool = null;
    }

    /**
     * A matching l0_2.d check on the value and -1 swaps in 0.1 first. The stored volume is a
     * quarter of the input, so 0.8 becomes 0.2.
     */
    public final void setVolume(float volume) {
        if(l0_2.d(volume, -1.0F)) {
            volume = 0.1F;
        }

        this.volume = volume / 4.0F;
    }

    /**
     * The player becomes type 1, named after the current sound setting, and the setting is saved
     * to match. When am is non-null, playKey uses system effects from then on; ids that were
     * already loaded are kept.
     */
    public final void fallbackToDefault(Context context, AudioManager am) {
        this.audioManager = am;
        boolean is_sound = SettingsService.isSoundOn();
        if (is_sound) {
            this.type = 1;
            this.name = "Default";
        } else {
            this.type = 1;
            this.name = "Sound Off";
        }
        if (is_sound) {
            SettingsService.setSoundName("Default");
        } else {
            SettingsService.setSoundName("Sound Off");
        }
        EventBusHolder.getInstance().notifyChanged();
    }

    /**
     * A resource id of 0 means the resource is missing, so the default is returned without a load.
     */
    public final int loadResourceOrDefault(int resourceId, int defaultId) {
        return resourceId != 0 ? this.soundPool.load(this.context, resourceId, 1) : defaultId;
    }

    /**
     * type is set to 5 before setup, so this player loads from the downloaded folder.
     */
    public SoundPlayer(SoundPool soundPool, Context context, String name, int mode){
        this.volume = 0.1F;
        this.name = name;
        this.type = 5;
        this.setup(soundPool, context, name, null);
    }

    /**
     * No pool or context, and setup is not run, so playKey does nothing until a copy constructor
     * rebuilds the player.
     */
    public SoundPlayer(String name) {
        this.volume = 0.1F;
        this.name = name;
    }

    /**
     * Keeps the type for a later copy constructor that uses the five-argument form.
     */
    public SoundPlayer(String name, int type) {
        this.volume = 0.1F;
        this.name = name;
        this.type = type;
    }

    /**
     * Uses system effects only; volume stays at 0 until setVolume.
     */
    public SoundPlayer(AudioManager am) {
        this.audioManager = am;
        this.name = "Default";
    }

    /**
     * Equal when it is the same object, the names are equal and non-null, or both have an audio
     * manager. Two players with audio managers are therefore equal whatever their names.
     */
    @Override
    public boolean equals(Object object) {
        if(super.equals(object)) {
            return true;
        } else if(object instanceof SoundPlayer) {
            SoundPlayer that = (SoundPlayer) object;
            return that.name != null && that.name.equals(this.name) || that.audioManager != null && this.audioManager != null;
        } else {
            return false;
        }
    }

    /**
     * All four arguments must be non-null, or the player stays empty. "Theme.Sound" gets the audio
     * manager, so system effects take precedence over its loaded ids. "Default" gets only the
     * manager, with no pool. Any other name runs setup with type 0, which uses raw resources.
     */
    public SoundPlayer(SoundPlayer player, Context context, SoundPool soundPool, AudioManager audioManager) {
        if(player != null && context != null && soundPool != null && audioManager != null) {
            this.volume = player.volume;
            if("Theme.Sound".equals(player.name)) {
                this.audioManager = audioManager;
                this.setup(soundPool, context, player.name, audioManager);
            } else if("Default".equals(player.name)) {
                this.audioManager = audioManager;
                this.name = "Default";
            } else {
                this.setup(soundPool, context, player.name, audioManager);
            }
        }

    }

    /**
     * Like the four-argument copy, except type is set first, so a type of 5 makes setup load from
     * the downloaded folder.
     */
    public SoundPlayer(SoundPlayer player, Context context, SoundPool soundPool, AudioManager audioManager, int type) {
        if(player != null && context != null && soundPool != null && audioManager != null) {
            this.type = type;
            this.volume = player.volume;
            if("Theme.Sound".equals(player.name)) {
                this.audioManager = audioManager;
                this.setup(soundPool, context, player.name, audioManager);
            } else if("Default".equals(player.name)) {
                this.audioManager = audioManager;
                this.name = "Default";
            } else {
                this.setup(soundPool, context, player.name, audioManager);
            }
        }

    }

}
