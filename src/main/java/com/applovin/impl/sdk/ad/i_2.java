package com.applovin.impl.sdk.ad;

import com.zalrara.modulesystem.workman.WorkMan;

/**
 * The app's work callback that R8 filed here: WorkTasks submits it after an OutOfMemoryError, and
 * it asks the runtime to collect the freed bitmaps.
 */
public final class i_2 implements WorkMan.WorkSubmitCallback {
    public static final i_2 y = new i_2();

    @Override
    public void done(Object result) {
        Runtime.getRuntime().gc();
    }
}
