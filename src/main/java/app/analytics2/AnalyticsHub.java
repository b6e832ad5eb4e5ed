/*
 * Sets up a hub whose connector starts as a DefaultConnector and whose event bridge starts as a
 * NullEventLogger, with an empty pendingEvents list. The constructor then registers a
 * MultiCallbackAdapter built from this hub with the deferred MeasurementConnector provider.
 */
package app.analytics2;

import java.util.ArrayList;

import app.callbacks3.MultiCallbackAdapter;

import connectors.Connector;
import connectors.DefaultConnector;

import deferred.DeferredProvider;

import events.EventLogger;
import events.NullEventLogger;

import measurement.MeasurementConnector;

import provider.PendingProvider;

public final class AnalyticsHub {
    /**
     * Volatile so a value written on one thread is seen by readers on other threads.
     */
    public volatile Connector connector;
    public volatile EventLogger eventBridge;
    public final ArrayList pendingEvents;

    public AnalyticsHub(DeferredProvider<MeasurementConnector> deferredConnector) {
        DefaultConnector defaultConnector = new DefaultConnector();
        NullEventLogger nullAnalyticsEventLogger = new NullEventLogger();
        this.connector = defaultConnector;
        this.pendingEvents = new ArrayList();
        // All three fields are set before the callback is registered below, so a callback that
        // runs at once finds them initialised; a provider that is not a PendingProvider throws
        // ClassCastException there.
        this.eventBridge = nullAnalyticsEventLogger;
        ((PendingProvider) deferredConnector).whenAvailable(new MultiCallbackAdapter(this, 5));
    }
}
