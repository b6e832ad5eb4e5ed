/*
 * Reports page show and hide events to TrackerUtil and cancels queued Retrofit calls when the
 * fragment is destroyed. setUserVisibleHint sets or clears the tracked flag and sends the matching
 * event. While that flag is set, onStart and onStop repeat the show and hide. A hide looks up the
 * page's start time in TrackerUtil's shared map and sends the elapsed time. With the default null
 * page name, setUserVisibleHint never sets tracked.
 */
package app.ui.callback;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tracker.TrackerUtil;

import com.bralerix.plugin.manager.App;
import com.bralerix.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public abstract class BaseTrackFragment extends BaseVisibleFragment {
    /**
     * Posts to the activity's main looper; created in onCreate, so it is null before that.
     */
    public Handler handler;
    /**
     * Retrofit calls kept so onDestroy can cancel them; the list is null once onDestroy has run.
     */
    public ArrayList<Call<?>> pendingRequests;
    /**
     * Set true by a visible hint and false by a hidden one; onStart and onStop only send events
     * while it is true.
     */
    public boolean tracked = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Needs getActivity() to be non-null here, which holds once the fragment is attached.
        handler = new Handler(getActivity().getMainLooper());
        pendingRequests = new ArrayList<Call<?>>();
        super.onCreate(savedInstanceState);
    }

    /**
     * Final, so subclasses cannot hook attach or detach.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: a tracked page goes to the background, so onStop sends a hide while tracked
        // stays true; on return, onStart sends a new show.
        if (tracked) TrackerUtil.trackFragmentShow(this.getPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (tracked) trackFragmentHide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        if (pendingRequests != null && pendingRequests.size() > 0) {
            for (Call<?> call : pendingRequests) {
                // Null entries are skipped; only calls that were executed and are not yet canceled
                // get cancel().
                if (call != null && call.isExecuted() && !call.isCanceled()) {
                    call.cancel();
                }
            }

            pendingRequests.clear();
        }

        // Nulled even when the list was empty, so any later use of pendingRequests must check for
        // null.
        pendingRequests = null;

        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns false only while handler is null, that is before onCreate; r then runs on the main
     * thread after delay milliseconds.
     */
    public final boolean postDelayedIfAttached(Runnable r, long delay) {
        if (handler == null) return false;

        handler.postDelayed(r, delay);
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) getContext();

        // Only fragments with a page name take part in show/hide tracking.
        if (!TextUtils.isEmpty(this.getPageName())) {
            // A hide needs a context and a prior show; a hidden hint before attach or for an
            // untracked page sends nothing. A visible hint always sends a show, even when already
            // tracked, so two visible hints give two shows.
            if (getContext() != null && !isVisibleToUser && tracked) {
                tracked = false;
                trackFragmentHide();
            } else if (isVisibleToUser) {
                tracked = true;
                TrackerUtil.trackFragmentShow(this.getPageName());
            }
        }
    }

    /**
     * Empty, so the visibility calls from BaseVisibleFragment end here unless a subclass overrides
     * this again.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    /**
     * The null default makes TextUtils.isEmpty true, so setUserVisibleHint skips tracking.
     */
    public String getPageName() {
        return null;
    }

    public void onPageVisible(boolean newVisibility) {
    }

    /** Mine's Edit and Done: a page shows or hides its delete icons in its onPageVisible. */
    public void setDeleteMode(boolean deleteMode) {
        onPageVisible(deleteMode);
    }

    /**
     * Sends a timed hide event only if a start time for this page is in TrackerUtil's shared map;
     * otherwise it only logs.
     */
    private void trackFragmentHide() {
        String activityName;
        // Uses the activity's own page name when it is a BaseActivity, else the class's simple
        // name.
        if (this.getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) this.getActivity();
            activityName = activity.getPageName();
        } else {
            activityName = this.getActivity().getClass().getSimpleName();
        }

        String tag = TrackerUtil.TAG;
        Bundle bundle = new Bundle();
        bundle.putString("pkgName", App.getContext().getPackageName());
        bundle.putString("themeVersion", "20180126");
        this.getContext();
        final String pageName = this.getPageName();
        // Example: page name "home" gives the key "fragment_activity_home"; a null name gives
        // "fragment_activity_null".
        String key = String.format("fragment_activity_%1$s", pageName);
        HashMap startTimes = TrackerUtil.fragmentStartTimes;
        if (startTimes.containsKey(key)) {
            // The map is raw, so its values must be Long or this cast throws.
            long startTime = (Long) startTimes.get(key);
            long elapsedTime;
            // Example: start 10000 and now 12500 give t = 2500 milliseconds.
            elapsedTime = SystemClock.elapsedRealtime() - startTime;
            // Removing the entry means a second hide with no new start entry takes the "without
            // start" branch.
            startTimes.remove(key);
            Bundle params = new Bundle();
            params.putLong("t", elapsedTime);

            if (Log.isLoggable("TRACK_PV", Log.VERBOSE)) {
                Log.v(
                        "TRACK_PV",
                        String.format(
                                "Fragment[%1$s] hide in Activity[%2$s] time[%3$s]",
                                pageName, activityName, String.valueOf(elapsedTime)
                        )
                );
            }
            // Adds "t" to the bundle that already holds the package name before the event is sent.
            bundle.putAll(params);
            TrackerUtil.trackLayoutEvent(tag, pageName, activityName, new TrackerUtil.Extra(bundle));
        } else {
            if (Log.isLoggable("TRACK_PV", Log.VERBOSE)) {
                Log.d(
                        "TRACK_PV",
                        String.format(
                                "Fragment[%1$s] hide in Activity[%2$s] without start",
                                pageName, activityName
                        )
                );
            }
        }
    }
}
