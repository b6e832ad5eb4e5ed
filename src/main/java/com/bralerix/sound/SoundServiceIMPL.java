/*
 * Serves SoundSettingsBase as a SoundService; init only prepares the setting manager from the
 * Android Context and does not use the SystemContext.
 */
package com.bralerix.sound;

import android.content.Context;

import com.zalrara.kikaguide.moduleBussiness.sound.SoundService;
import com.zalrara.modulesystem.SystemContext;

import settings.SoundSettingsBase;

public class SoundServiceIMPL extends SoundSettingsBase implements SoundService {
    @Override
    public void init(SystemContext systemContext, Context context) {
        initSettingManager(context);
    }
}
