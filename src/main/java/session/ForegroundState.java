package session;

/** Whether the app is in front, as its activity tracker reports it. */
public final class ForegroundState implements ActivityStateTracker.Listener {
    public static final ForegroundState instance = new ForegroundState();

    public boolean started;
    public final ActivityStateTracker tracker = new ActivityStateTracker();
    public int lastState;

    @Override
    public void onStateChanged(int state) {
        lastState = state;
    }
}
