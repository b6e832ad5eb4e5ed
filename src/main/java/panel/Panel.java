package panel;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base for a keyboard panel; the lifecycle hooks do nothing unless a subclass overrides them.
 */
public abstract class Panel {
    public View view;

    /**
     * whether this panel could be shown
     */
    public abstract boolean isAvailable();

    /**
     * the priority of this panel
     */
    public int getPriority()
    {
        // Every panel has the same priority unless a subclass overrides this.
        return 1;
    }

    /**
     * whether this panel could be dismissed by other panel
     */
    public boolean isDismissible()
    {
        // By default a panel cannot be dismissed by another panel.
        return false;
    }

    /**
     * create view for this panel
     */
    public abstract View createView(ViewGroup parent);

    public void onShow()
    {
    }

    public void onIntent(Intent intent) {
    }


    public void onNewIntent(Intent intent) {
    }

    public void onHide()
    {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
