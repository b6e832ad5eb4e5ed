package session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Tells its listener whether an activity of the app is in front (1) or none is (0). */
public final class ActivityStateTracker implements Application.ActivityLifecycleCallbacks {
    public interface Listener {
        void onStateChanged(int state);
    }

    public Listener listener;
    public boolean enabled;
    public int current;
    private int resumed;

    public int computeState() {
        return resumed > 0 ? 1 : 0;
    }

    public void onStateChanged(int state) {
        if (enabled && listener != null) {
            listener.onStateChanged(state);
        }
    }

    private void update() {
        int state = computeState();
        if (state != current) {
            current = state;
            onStateChanged(state);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
        update();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumed = Math.max(0, resumed - 1);
        update();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
