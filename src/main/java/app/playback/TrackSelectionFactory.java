/*
 * Produces video track candidates for AdRegistry and also serves as a listener event. selectTracks
 * reads the viewport from the parameters in first and finds the smallest format area that still
 * fills it. It then wraps each format of the group in a VideoTrackCandidate marked as inside or
 * outside that cap. invoke dispatches parameter changes, or video and decoder disablement, by
 * kind.
 */
package app.playback;

import androidx.media3.common.h_2;
import androidx.media3.common.v_2;

import com.google.common.collect.r_2;

import java.util.Arrays;
import java.util.List;

import mediautil.ListenerRegistry;
import mediautil.SystemInfo;

import playeranalytics.PlayerAnalyticsListener;

import playerutil.ListenerQueue;

import preconditions.CollectionChecks;

import trackselection.AdRegistry;

public final class TrackSelectionFactory implements ListenerRegistry.ListenerBridge, AdRegistry.TrackCandidate.Factory, ListenerQueue.Event {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final List selectTracks(int groupIndex, androidx.media3.common.s_2 group, int[] supports) {
        AdRegistry.SelectionParameters parameters = (AdRegistry.SelectionParameters) this.first;
        int[] groupSupports = (int[]) this.second;
        com.google.common.collect.n0_2<Integer> ordering = AdRegistry.VALUE_ORDERING;
        int groupSupport = groupSupports[groupIndex];
        h_2[] formats = group.w;
        // Integer.MAX_VALUE means "no cap", and it stays so when either viewport side is unbounded
        // or no format fits.
        int maxPixels = Integer.MAX_VALUE;
        int viewportWidth = parameters.viewportWidth;
        int viewportHeight = parameters.viewportHeight;
        boolean orientationMayChange = parameters.viewportOrientationMayChange;
        // Smallest pixel count among formats that cover at least 98% of the size fitted into the viewport.
        if (!(viewportWidth == Integer.MAX_VALUE || viewportHeight == Integer.MAX_VALUE)) {
            for (int index = 0; index < group.n; index++) {
                h_2 format = formats[index];
                int width = format.J;
                if (width > 0) {
                    int height = format.K;
                    if (height > 0) {
                        // The rotated viewport is used only when orientation may change and the
                        // format and viewport point different ways.
                        boolean swap = orientationMayChange && width > height != (viewportWidth > viewportHeight);
                        int targetWidth = swap ? viewportHeight : viewportWidth;
                        int targetHeight = swap ? viewportWidth : viewportHeight;
                        int scaledWidth = width * targetHeight;
                        int scaledHeight = height * targetWidth;
                        // Cross-multiplying compares aspect ratios without division. For example,
                        // 1280x720 into 1920x1080 gives 1382400 on both sides, takes this branch
                        // and gets a fittedHeight of 1080, but fails because 1280 < 1881.
                        if (scaledWidth >= scaledHeight) {
                            int sdkVersion = SystemInfo.sdkVersion;
                            int fittedHeight = ((scaledHeight + width) - 1) / width;
                            int minWidth = (int) (targetWidth * 0.98f);
                            int minHeight = (int) (fittedHeight * 0.98f);
                            if (width >= minWidth && height >= minHeight) {
                                // Only formats that fill the fitted size within 2% can lower the
                                // cap, so the cap is the smallest such area.
                                int pixels = format.J * format.K;
                                if (pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        } else {
                            int sdkVersion = SystemInfo.sdkVersion;
                            // Height-limited case; for example, 720x1280 into 1920x1080 gives a
                            // fittedWidth of 608 and minimums of 595 and 1058, so it passes with
                            // 921600 pixels.
                            int fittedWidth = ((scaledWidth + height) - 1) / height;
                            int minWidth = (int) (fittedWidth * 0.98f);
                            int minHeight = (int) (targetHeight * 0.98f);
                            if (width >= minWidth && height >= minHeight) {
                                int pixels = format.J * format.K;
                                if (pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        r_2.b_2 emptyIterator = r_2.u;
        CollectionChecks.checkNonnegative(4, "initialCapacity");
        Object[] candidates = new Object[4];
        int size = 0;
        for (int index = 0; index < group.n; index++) {
            h_2 format = formats[index];
            int width = format.J;
            // A format with an unknown width or height keeps pixels at -1 and is inside the cap
            // only when no cap exists.
            int height = -1;
            int pixels = -1;
            if (!(width == -1 || (height = format.K) == -1)) {
                pixels = width * height;
            }
            AdRegistry.VideoTrackCandidate candidate = new AdRegistry.VideoTrackCandidate(groupIndex, group, index, parameters, supports[index], groupSupport, maxPixels == Integer.MAX_VALUE || (pixels != -1 && pixels <= maxPixels));
            int newSize = size + 1;
            // Grows the backing array once it is full, from an initial capacity of 4, and lets the
            // collection helper choose the new length.
            if (candidates.length < newSize) {
                candidates = Arrays.copyOf(candidates, com.google.common.collect.p_2.b_2.a(candidates.length, newSize));
            }
            candidates[size] = candidate;
            size = newSize;
        }
        // Passes the filled prefix, in format order, to r_2.l to form the returned list.
        return r_2.l(candidates, size);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaybackEventCollector.notifyParametersChanged((PlaybackEventListener.EventInfo) this.first, (v_2) this.second, (PlaybackEventListener) obj);
                return;
            default:
                // Nonzero kinds read no stored value and call onVideoDisabled before
                // onDecoderDisabled.
                PlayerAnalyticsListener listener = (PlayerAnalyticsListener) obj;
                listener.onVideoDisabled();
                listener.onDecoderDisabled();
                return;
        }
    }

    public TrackSelectionFactory(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }
}
