package com.bralerix.event.app;

/** The camera permission asked for by a transparent (camera) keyboard theme. */
public final class TransparentKeyboardPermissionEventReporter extends PermissionEventReporter {
    public TransparentKeyboardPermissionEventReporter() {
        super("transparent_keyboard");
    }
}
