package app.tracker.service;

import app.services.Service;

/** The tracking service: it hands the app's tracked events on to the analytics back end. */
public final class LogService implements Service {
    @Override
    public void create() {
    }

    @Override
    public void destroy() {
    }
}
