package app.service;

import app.services.InstallReferrerService;
import app.tracker.service.LogService;
import emoji.EmojiData;
import settings.SettingsService;
import state.StateService;

/**
 * threadType 1 creates on the main looper, any other value on the work thread. The ordinal is part
 * of message codes, so reordering changes them.
 */
public enum ServiceType {
    SERVICE_LOG(LogService.class, 2),
    SERVICE_EMOJI(EmojiData.class, 2),
    SERVICE_SETTING(SettingsService.class, 2),
    SERVICE_STATE(StateService.class, 1),
    SERVICE_INSTALL_REFERRER(InstallReferrerService.class, 1);
    public Class serviceClass;
    public int threadType;

    ServiceType(Class serviceClass, int threadType) {
        this.serviceClass = serviceClass;
        this.threadType = threadType;
    }
}
