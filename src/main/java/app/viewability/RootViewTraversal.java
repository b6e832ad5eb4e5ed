/*
 * Collects the root views of visible tracked sessions and hands each, in ascending Z order, to a
 * callback together with the child walker, so a tree walk starts at window roots and descends
 * through ViewGroupTraversal. traverse ignores its view argument and uses the SessionRegistry
 * singleton instead. serializeView ignores its view as well and returns a zero-sized state
 * carrying a noOutputDevice flag.
 */
package app.viewability;

import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.app.t_2;

import com.google.gson.internal.k_2;
import com.google.gson.internal.l_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import enums.EnumOrdinals;

import org.json.JSONException;
import org.json.JSONObject;

import registry.SessionRegistry;

import session.TrackedSession;

import viewstate.ViewStateJson;

import walker.ViewWalker;

public final class RootViewTraversal implements ViewTreeWalker {
    public final ViewTreeWalker childWalker;

    @Override // app.viewability.ViewTreeWalker
    public final void traverse(View view, JSONObject json, Callback callback, boolean sortByZ, boolean deep) {
        // With no registry instance the list stays empty and nothing is visited.
        ArrayList<View> rootViews = new ArrayList<>();
        SessionRegistry sessionRegistry = SessionRegistry.instance;
        if (sessionRegistry != null) {
            Collection<TrackedSession> sessions = sessionRegistry.getSessions();
            // Identity-keyed so each root view object is counted once however many sessions share
            // it; the capacity grows with the session count.
            IdentityHashMap seenRoots = new IdentityHashMap((sessions.size() * 2) + 3);
            for (TrackedSession trackedSession : sessions) {
                View sessionView = trackedSession.getView();
                if (sessionView != null) {
                    boolean visible = false;
                    // A view must be attached to a window and shown before the alpha walk below is
                    // tried; otherwise it stays not visible.
                    if (sessionView.isAttachedToWindow() && sessionView.isShown()) {
                        View current = sessionView;
                        // visible only if no view up the parent chain is fully transparent
                        while (true) {
                            if (current != null) {
                                if (current.getAlpha() == 0.0f) {
                                    break;
                                }
                                ViewParent parent = current.getParent();
                                current = parent instanceof View ? (View) parent : null;
                            } else {
                                visible = true;
                                break;
                            }
                        }
                    }
                    if (visible) {
                        View rootView = sessionView.getRootView();
                        // A root already seen through an earlier session is skipped, so it is
                        // visited once.
                        if (rootView != null && !seenRoots.containsKey(rootView)) {
                            seenRoots.put(rootView, rootView);
                            float rootZ = rootView.getZ();
                            // keep root views ordered by ascending Z
                            int size = rootViews.size();
                            // Insertion sort step: only roots with a strictly greater Z are passed
                            // over, so equal Z keeps arrival order. Example: Z values [0, 4] and a
                            // new root of Z 4 gives index 2, appended at the end; a new root of Z
                            // 2 goes in at index 1.
                            while (size > 0 && rootViews.get(size - 1).getZ() > rootZ) {
                                size--;
                            }
                            rootViews.add(size, rootView);
                        }
                    }
                }
            }
        }
        // The callback must be a ViewWalker or the cast throws ClassCastException; sortByZ is not
        // passed on, only deep is.
        for (View rootView : rootViews) {
            ((ViewWalker) callback).visit(rootView, this.childWalker, json, deep);
        }
    }

    @Override // app.viewability.ViewTreeWalker
    public final JSONObject serializeView(View view) {
        boolean noOutputDevice = false;
        // Origin and size are all zero, since view is never read here.
        JSONObject state = ViewStateJson.create(0, 0, 0, 0);
        int outputType = k_2.j() != 1 ? 2 : t_2.b;
        switch (ViewStateJson.OutputSwitch.mapping[EnumOrdinals.ordinal(outputType)]) {
            case 1:
                noOutputDevice = true;
                break;
            default:
                break;
        }
        // If put throws, the error is logged through l_2.j and the state is returned without the
        // flag.
        try {
            state.put("noOutputDevice", noOutputDevice);
        } catch (JSONException e) {
            l_2.j("Error with setting output device status", e);
        }
        return state;
    }

    public RootViewTraversal(ViewTreeWalker childWalker) {
        this.childWalker = childWalker;
    }
}
