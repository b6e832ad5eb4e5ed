package state;

import app.services.Service;

/**
 * The keyboard's state service: it keeps the traces that the keyboard's panels open while they
 * change the keyboard's size.
 */
public final class StateService implements Service {
    @Override
    public void create() {
    }

    @Override
    public void destroy() {
    }
}
