package com.zalrara.kikaguide.moduleBussiness.sound;

import com.zalrara.modulesystem.service.SystemService;

/** The keyboard sound settings, offered as a SystemService. */
public interface SoundService extends SystemService {
}
