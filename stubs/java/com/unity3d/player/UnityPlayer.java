// Stand-in for the Unity engine's player view (com.unity3d.player, from a Unity export; not a served
// package). The engine is not rebuilt: this view draws nothing. It keeps the state the app drives
// (paused, focus, surface) and records the messages sent to the scene's objects, so that the app's
// 3D-wallpaper code runs and tests can see what it asked of the engine.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends FrameLayout {

    private static final List<String[]> sentMessages = Collections.synchronizedList(new ArrayList<>());

    private final IUnityPlayerLifecycleEvents events;
    private boolean paused = true;
    private boolean focused;
    private Surface surface;
    private boolean destroyed;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents events) {
        super(context);
        this.events = events;
    }

    /** Sends a message to a method of a scene's object. */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        sentMessages.add(new String[]{gameObject, methodName, message});
    }

    /** The messages sent so far: object, method, message. */
    public static List<String[]> getSentMessages() {
        synchronized (sentMessages) {
            return new ArrayList<>(sentMessages);
        }
    }

    /** Lays a view of the app over the scene. */
    public void addViewToPlayer(View view, boolean bringToFront) {
        addView(view);
        if (bringToFront) {
            view.bringToFront();
        }
    }

    public View getView() {
        return this;
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void lowMemory() {
    }

    public boolean displayChanged(int index, Surface surface) {
        this.surface = surface;
        return true;
    }

    public boolean injectEvent(MotionEvent event) {
        return !destroyed;
    }

    public void windowFocusChanged(boolean hasFocus) {
        this.focused = hasFocus;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        if (!destroyed) {
            paused = false;
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        paused = true;
        surface = null;
        if (events != null) {
            events.onUnityPlayerUnloaded();
        }
    }
}
