/*
 * Builds video track candidates for a legacy track selector and also works as a critical section
 * and a listener event. selectTracks reads the viewport from the parameters in first and derives a
 * pixel cap from it. It then wraps every format of the group in a VideoTrackCandidate and flags
 * whether that format fits under the cap. execute marks a batch of events delivered, and invoke
 * dispatches metadata changes by kind.
 */
package app.playback;

import androidx.media3.common.m_2;

import com.google.common.collect.r_2;

import java.util.Arrays;
import java.util.List;

import app.callbacks2.WorkerHolder;

import app.tasks2.FragmentViewModelLazy;

import legacyselection.LegacyTrackSelector;

import mediautil.ListenerRegistry;

import playeranalytics.PlayerAnalyticsListener;

import playercore.MediaFormat;

import playerutil.ListenerQueue;
import playerutil.RuntimeInfo;

import preconditions.CollectionChecks;

import sensor.ShakeDetector;

import synchronization.SyncGuard;

public final class FallbackTrackSelectionFactory implements ListenerRegistry.ListenerBridge, ShakeDetector.ShakeCallback, SyncGuard.CriticalSection, ListenerQueue.Event, LegacyTrackSelector.TrackCandidate.Factory {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final List selectTracks(int groupIndex, FragmentViewModelLazy fragmentViewModelLazy, int[] supports) {
        LegacyTrackSelector.SelectionParameters parameters = (LegacyTrackSelector.SelectionParameters) this.first;
        int[] groupSupports = (int[]) this.second;
        com.google.common.collect.n0_2<Integer> ordering = LegacyTrackSelector.VALUE_ORDERING;
        int groupSupport = groupSupports[groupIndex];
        int viewportWidth = parameters.viewportWidth;
        int viewportHeight = parameters.viewportHeight;
        boolean orientationMayChange = parameters.viewportOrientationMayChange;
        // Integer.MAX_VALUE serves both as the unbounded-viewport sentinel and as "no cap found",
        // and with no cap every candidate counts as within the limit.
        int maxPixels = Integer.MAX_VALUE;
        // Smallest pixel count among formats that cover at least 98% of the size fitted into the viewport.
        if (!(viewportWidth == maxPixels || viewportHeight == maxPixels)) {
            for (int index = 0; index < fragmentViewModelLazy.n; index++) {
                MediaFormat format = fragmentViewModelLazy.formats[index];
                int width = format.width;
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        // When orientation may change, a portrait format against a landscape
                        // viewport is fitted to the rotated viewport; for example, 1080x1920
                        // against 1920x1080 targets 1080 wide by 1920 high.
                        boolean swap = orientationMayChange && (width > height) != (viewportWidth > viewportHeight);
                        int targetWidth = swap ? viewportHeight : viewportWidth;
                        int targetHeight = swap ? viewportWidth : viewportHeight;
                        int scaledWidth = width * targetHeight;
                        int scaledHeight = height * targetWidth;
                        int sdkVersion = RuntimeInfo.sdkVersion;
                        // Compares aspect ratios by cross-multiplying; a relatively wider format
                        // is limited by width, and the fitted height is rounded up. For example,
                        // 1920x1080 into 1280x720 gives 1382400 on both sides and a fittedHeight
                        // of 720, and it passes because 1920 >= 1254 and 1080 >= 705.
                        if (scaledWidth >= scaledHeight) {
                            int fittedHeight = ((scaledHeight + width) - 1) / width;
                            if (width >= ((int) (targetWidth * 0.98f)) && height >= ((int) (fittedHeight * 0.98f))) {
                                // Keeps the smallest area among formats large enough to fill the
                                // viewport within a 2% tolerance; formats below that size never
                                // set the cap.
                                int pixels = format.width * format.height;
                                if (pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        } else {
                            // Otherwise height is the limiting side, so the width is scaled to
                            // targetHeight and rounded up, with the same 98% tolerance applied to
                            // both sides.
                            int fittedWidth = ((scaledWidth + height) - 1) / height;
                            if (width >= ((int) (fittedWidth * 0.98f)) && height >= ((int) (targetHeight * 0.98f))) {
                                int pixels = format.width * format.height;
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
        for (int index = 0; index < fragmentViewModelLazy.n; index++) {
            MediaFormat format = fragmentViewModelLazy.formats[index];
            int width = format.width;
            // A width or height of -1 marks an unknown size; such a format keeps pixels at -1 and
            // counts as within the cap only when no cap was found.
            int height = -1;
            int pixels = -1;
            if (!(width == -1 || (height = format.height) == -1)) {
                pixels = width * height;
            }
            LegacyTrackSelector.VideoTrackCandidate candidate = new LegacyTrackSelector.VideoTrackCandidate(groupIndex, fragmentViewModelLazy, index, parameters, supports[index], groupSupport, maxPixels == Integer.MAX_VALUE || (pixels != -1 && pixels <= maxPixels));
            int newSize = size + 1;
            // Grows the backing array once it is full, starting from a capacity of 4, and lets the
            // collection helper choose the new length.
            if (candidates.length < newSize) {
                candidates = Arrays.copyOf(candidates, com.google.common.collect.p_2.b_2.a(candidates.length, newSize));
            }
            candidates[size] = candidate;
            size = newSize;
        }
        // Hands the first size slots, in format order, to r_2.l to form the returned list.
        return r_2.l(candidates, size);
    }

    public FallbackTrackSelectionFactory(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object execute() {
        WorkerHolder workerHolder = (WorkerHolder) this.first;
        Iterable iterable = (Iterable) this.second;
        workerHolder.eventStore.markDelivered(iterable);
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaybackEventCollector.notifyMetadataChanged((PlaybackEventListener.EventInfo) this.first, (m_2) this.second, (PlaybackEventListener) obj);
                return;
            default:
                ((PlayerAnalyticsListener) obj).onMetadataChanged();
                return;
        }
    }
}
