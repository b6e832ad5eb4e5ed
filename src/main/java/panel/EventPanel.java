/*
 * Starting the panel posts code 41 with a null payload via RemoteConfigTaskListener to the default
 * EventBus.
 */
package panel;

import remoteconfig.RemoteConfigTaskListener;

import org.greenrobot.eventbus.EventBus;

public abstract class EventPanel extends Panel
{
    @Override
    public void onStart() {
        RemoteConfigTaskListener.postEvent(41, null, EventBus.getDefault());
    }
}
