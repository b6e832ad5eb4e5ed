package sb;

import com.zalrara.modulesystem.workman.WorkMan;

import app.service.ServiceManager2;
import app.service.ServiceType;
import emoji.EmojiData;
import rq.SylaTec;

/**
 * Work a panel hands to WorkMan (by kind). Kind 5, for the fun panel (SylaTec) when it starts: the
 * emoji data is made ready off the main thread.
 */
public final class PanelLoadTask implements WorkMan.WorkSubmitCallback {
    public final Object target;
    public final int kind;

    public PanelLoadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void done(Object result) {
        if (kind == 5 && target instanceof SylaTec) {
            ServiceManager2.getService(ServiceType.SERVICE_EMOJI);
        }
    }
}
