package app.ui.util;

import com.zalrara.modulesystem.workman.WorkMan;
import com.zalrara.modulesystem.workman.WorkMode;

public final class WorkTasks {
    /**
     * The submit result is discarded, so callers cannot wait on the task.
     */
    public static void submitTask() {
        WorkMan.getInstance().obtain(Void.class).submit(WorkMode.Camputation(), com.applovin.impl.sdk.ad.i_2.y);
    }
}
