package pipeline;

import app.service.ServiceManager2;
import app.service.ServiceType;
import state.StateService;

/**
 * A named channel of the state service that the keyboard's parts share: the size popup records the
 * keyboard's new height in "KeyboardSize", and a panel that opens after a resize finds it as output
 * and fits its background again.
 */
public final class Pipeline {
    public final String name;
    public Object output;

    public Pipeline(String name) {
        this.name = name;
    }

    /** Records a message; its value becomes the output. */
    public void record(String message, Object value) {
        if (value != null) {
            output = value;
        } else if ("reset_size_pipeline".equals(message)) {
            output = null;
        }
    }

    public void release() {
        StateService state = ServiceManager2.getService(ServiceType.SERVICE_STATE);
        state.release(this);
    }
}
