/*
 * Lazily created singleton that lists the sounds on offer and turns a Sound description into a
 * player chosen by its type. Built-in entries come from fixed labels and a string array resource,
 * and an animated theme adds a "Theme.Sound" entry. Saving a sound writes its JSON under its name
 * and pushes that name to the front of a key list, which is cached in cachedKeys and written under
 * "sound_keys" in the background. Sound files live under soundDir, which gives the paths.
 */
package app.sound2;

import app.tasks.StringBuilders;

import android.content.Context;
import android.text.TextUtils;

import app.ad.FileChecks;
import app.ad.Logger;
import appcontext.AppContextHolder;
import app.theme2.BaseTheme;
import app.theme2.ThemeManager;

import com.google.gson.Gson;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound;
import com.zalrara.kikaguide.moduleBussiness.theme.model.ThemeUtils;
import com.zalrara.modulesystem.workman.WorkMan;
import com.zalrara.modulesystem.workman.WorkMode;

import java.io.File;
import java.util.ArrayList;

public final class SoundManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile SoundManager instance;
    /**
     * Computed when the instance is built; getSoundDir recomputes it if it is empty.
     */
    public String soundDir = FileChecks.getDirectory(AppContextHolder.getInstance().getContext(), "/sound").getAbsolutePath();
    /**
     * Null until saveSound fills it; once it is set, loadKeys returns it without reading storage.
     */
    public ArrayList<String> cachedKeys;

    public static SoundManager getInstance() {
        if(instance == null) {
            synchronized(SoundManager.class) {
                if(instance == null) {
                    instance = new SoundManager();
                }
            }
        }

        return instance;
    }

    /**
     * Maps type to player: type 1 is the off or default label, types 2 and 5 give a plain player
     * named after the sound, type 3 gives a pack player and type 4 a repeat player, both keyed by
     * pkgName. Other types and a null input give null.
     */
    public static SoundPlayer createSound(Sound soundInfo) {
        SoundPlayer player = null;
        if(soundInfo == null) {
            player = null;
        } else {
            // Types 2 and 5 pass every nested check and fall through to the plain player below.
            if(soundInfo.type != 1) {
                if (soundInfo.type != 2) {
                    if (soundInfo.type == 3) {
                        return new PackSoundPlayer(soundInfo.pkgName);
                    } else if (soundInfo.type == 4) {
                        return new RepeatSoundPlayer(soundInfo.pkgName);
                    } else if (soundInfo.type != 5) {
                        return null;
                    }
                }

                player = new SoundPlayer(soundInfo.name, soundInfo.type);
            } else if(!"Sound Off".endsWith(soundInfo.pkgName)) {
                if("Default".endsWith(soundInfo.pkgName)) {
                    return new SoundPlayer("Default", soundInfo.type);
                }
            }
        }

        return player;
    }

    /**
     * A null or empty array leaves the list unchanged. For each name, the icon is "sound_"
     * followed by its lower-cased words passed in turn through ThemeUtils.concat; "Water Drop",
     * for example, yields the words "water" and "drop".
     */
    public static void addSounds(String[] names, int type, ArrayList<Sound> list) {
        if (names == null || names.length < 1) {
            return;
        }
        int count = names.length;
        for(int index = 0; index < count; ++index) {
            String name = names[index];
            Sound sound = new Sound();
            sound.name = name;
            sound.pkgName = name;
            String[] words = name.toLowerCase().split(" ");
            int wordCount = words.length;

            String joined = "";
            for(int wordIndex = 0; wordIndex < wordCount; ++wordIndex) {
                joined = ThemeUtils.concat(joined, words[wordIndex]);
            }

            String icon = ThemeUtils.concat("sound_", joined);
            sound.icon = icon;
            sound.type = type;
            list.add(sound);
        }
    }

    /**
     * Gives the sound directory, a separator and the name. DeleteSoundTask and type-5 SoundPlayer
     * setup use this to find a sound by name.
     */
    public final String resolvePath(String soundName) {
        return StringBuilders.join(new StringBuilder().append(this.getSoundDir()), File.separator, soundName);
    }

    /**
     * Adds an entry only for an animated current theme. Type 4 makes createSound build a
     * RepeatSoundPlayer named "Theme.Sound", a name the SoundPlayer copy constructors treat
     * specially.
     */
    public final ArrayList<Sound> getThemeSounds() {
        ArrayList<Sound> themeSounds = new ArrayList<>();
        BaseTheme theme = ThemeManager.Holder.instance.currentTheme;
        if(theme != null && theme.isAnimated()) {
            Sound sound = new Sound();
            sound.type = 4;
            sound.pkgName = "Theme.Sound";
            themeSounds.add(sound);
        }

        return themeSounds;
    }

    /**
     * Returns the cache if it is set. Otherwise it parses the stored "sound_keys" JSON, giving
     * null when nothing is stored, the text is empty or parsing fails. A list read here does not
     * fill cachedKeys; saveSound does that.
     */
    public final ArrayList<String> loadKeys() {
        if(this.cachedKeys != null) {
            return this.cachedKeys;
        } else {
            try {
                String json = FileChecks.readString(AppContextHolder.getInstance().getContext(), "sound_keys");
                if(!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();

                    try {
                        ArrayList keys = gson.fromJson(json, ArrayList.class);
                        return keys;
                    } catch (Exception e) {
                        Logger.logException(e);
                        return null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Recomputes the directory only when the field is empty, so the first successful value is
     * kept.
     */
    public final String getSoundDir() {
        if(TextUtils.isEmpty(this.soundDir)) {
            this.soundDir = FileChecks.getDirectory(AppContextHolder.getInstance().getContext(), "/sound").getAbsolutePath();
        }

        return this.soundDir;
    }

    /**
     * Gives the sound directory, then name plus ".zip"; for a null sound it gives an empty string.
     */
    public final String getZipPath(Sound sound) {
        return sound == null ? "" : StringBuilders.join(new StringBuilder().append(this.getSoundDir()).append(File.separator), sound.name, ".zip");
    }

    /**
     * True only when the sound's directory exists and lists at least one entry.
     */
    public final boolean isDownloaded(Sound sound) {
        if(sound == null) {
            return false;
        } else {
            File dir = new File(this.getSoundPath(sound));
            boolean downloaded = false;
            if(dir.exists() && dir.isDirectory()) {
                File[] fs = dir.listFiles();
                if(fs != null && fs.length > 0) {
                    downloaded = true;
                }
            }

            return downloaded;
        }
    }

    /**
     * The two labels come first as type 1, followed by the resource list as type 2.
     */
    public final ArrayList<Sound> getInnerSounds() {
        Context context = AppContextHolder.getInstance().getContext();
        ArrayList<Sound> sounds = new ArrayList<>();
        String[] innerOffLabels = new String[]{"Sound Off", "Default"};
        String[] innerSounds = context.getResources().getStringArray(R.array.inner_sounds_name_list);
        addSounds(innerOffLabels, 1, sounds);
        addSounds(innerSounds, 2, sounds);
        return sounds;
    }

    /**
     * Does nothing for a null sound or an empty name. Saving the same name twice stores it twice
     * in the key list, because nothing removes the earlier entry.
     */
    public final void saveSound(Sound sound) {
        if(sound != null && !TextUtils.isEmpty(sound.name)) {
            try {
                Gson gson = new Gson();
                String json = gson.toJson(sound);
                FileChecks.writeString(AppContextHolder.getInstance().getContext(), sound.name, json);
                String soundName = sound.name;

                try {
                    this.cachedKeys = this.loadKeys();
                    if(this.cachedKeys == null) {
                        this.cachedKeys = new ArrayList<>();
                    }

                    // Index 0 keeps the newest sound first.
                    this.cachedKeys.add(0, soundName);
                    // A copy is passed, so the background write gets a snapshot that later adds to
                    // cachedKeys cannot change.
                    this.saveKeys(new ArrayList<>(this.cachedKeys));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public final void saveKeys(ArrayList<String> keys) {
        // The write runs on the single long-IO thread, so writes land in the order they were
        // asked for and the newest list is written last. Nothing runs on the UI step.
        WorkMan.getInstance().obtain(Void.class)
                .next(WorkMode.BigIO(), new SaveKeysTask(keys))
                .submit(WorkMode.UI(), null);
    }

    /**
     * Same layout as resolvePath; for a null sound it gives an empty string.
     */
    public final String getSoundPath(Sound sound) {
        if(sound == null) {
            return "";
        } else {
            return this.getSoundDir() + File.separator + sound.name;
        }
    }
}
