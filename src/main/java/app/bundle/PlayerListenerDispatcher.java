/*
 * Static entry points, one per player event, each taking a Player.Listener plus the event's values
 * and returning without using any of them. Every body is empty, so no call reaches the listener
 * and null arguments are never dereferenced. Deprecated entries sit beside other forms of the same
 * event, such as the cue list beside the CueGroup overload, and the legacy player-state call
 * beside separate play-when-ready and playback-state calls.
 */
package app.bundle;

import androidx.annotation.Nullable;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import java.util.List;

import androidx.media3.common.text.CueGroup;

public final class PlayerListenerDispatcher {
    /**
     * The repeat mode arrives as a raw int and no range is checked.
     */
    public static void notifyRepeatModeChanged(Player.Listener listener, int repeatMode) {
    }

    public static void notifySeekBackIncrementChanged(Player.Listener listener, long incrementMs) {
    }

    public static void notifySeekForwardIncrementChanged(Player.Listener listener, long incrementMs) {
    }

    @Deprecated
    public static void notifySeekProcessed(Player.Listener listener) {
    }

    public static void notifyShuffleModeChanged(Player.Listener listener, boolean shuffleModeEnabled) {
    }

    public static void notifySkipSilenceChanged(Player.Listener listener, boolean skipSilenceEnabled) {
    }

    /**
     * Width and height are neither read nor validated, so zero or negative sizes pass through
     * silently.
     */
    public static void notifySurfaceSizeChanged(Player.Listener listener, int width, int height) {
    }

    public static void notifyTimelineChanged(Player.Listener listener, Timeline timeline, int reason) {
    }

    public static void notifyTrackSelectionParametersChanged(Player.Listener listener, TrackSelectionParameters parameters) {
    }

    public static void notifyTracksChanged(Player.Listener listener, Tracks tracks) {
    }

    public static void notifyVideoSizeChanged(Player.Listener listener, VideoSize videoSize) {
    }

    public static void notifyVolumeChanged(Player.Listener listener, float volume) {
    }

    public static void notifyAudioAttributesChanged(Player.Listener listener, AudioAttributes audioAttributes) {
    }

    public static void notifyAudioSessionIdChanged(Player.Listener listener, int audioSessionId) {
    }

    public static void notifyAvailableCommandsChanged(Player.Listener listener, Player.Commands availableCommands) {
    }

    /**
     * The two notifyCues overloads differ only in their second parameter type, so passing a bare
     * null there is ambiguous at compile time unless it is cast.
     */
    @Deprecated
    public static void notifyCues(Player.Listener listener, List cues) {
    }

    public static void notifyCues(Player.Listener listener, CueGroup cueGroup) {
    }

    public static void notifyDeviceInfoChanged(Player.Listener listener, DeviceInfo deviceInfo) {
    }

    public static void notifyDeviceVolumeChanged(Player.Listener listener, int volume, boolean muted) {
    }

    /**
     * Receives the player and its batched events but reads neither, so listeners get no onEvents
     * callback from here.
     */
    public static void notifyEvents(Player.Listener listener, Player player, Player.Events events) {
    }

    public static void notifyIsLoadingChanged(Player.Listener listener, boolean loading) {
    }

    public static void notifyIsPlayingChanged(Player.Listener listener, boolean isPlaying) {
    }

    @Deprecated
    public static void notifyLoadingChangedLegacy(Player.Listener listener, boolean loading) {
    }

    public static void notifyMaxSeekToPreviousPositionChanged(Player.Listener listener, long positionMs) {
    }

    /**
     * The media item is marked nullable and, like the int reason, is never read.
     */
    public static void notifyMediaItemTransition(Player.Listener listener, @Nullable MediaItem mediaItem, int reason) {
    }

    public static void notifyMediaMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    public static void notifyMetadataChanged(Player.Listener listener, Metadata metadata) {
    }

    public static void notifyPlayWhenReadyChanged(Player.Listener listener, boolean playWhenReady, int reason) {
    }

    public static void notifyPlaybackParametersChanged(Player.Listener listener, PlaybackParameters playbackParameters) {
    }

    public static void notifyPlaybackStateChanged(Player.Listener listener, int playbackState) {
    }

    public static void notifySuppressionReasonChanged(Player.Listener listener, int reason) {
    }

    /**
     * This overload takes an exception without a nullability annotation, while
     * notifyPlayerErrorChanged accepts null; neither one reads it.
     */
    public static void notifyPlayerError(Player.Listener listener, PlaybackException playbackException) {
    }

    public static void notifyPlayerErrorChanged(Player.Listener listener, @Nullable PlaybackException playbackException) {
    }

    @Deprecated
    public static void notifyPlayerStateChangedLegacy(Player.Listener listener, boolean playWhenReady, int playbackState) {
    }

    public static void notifyPlaylistMetadataChanged(Player.Listener listener, MediaMetadata playlistMetadata) {
    }

    @Deprecated
    public static void notifyPositionDiscontinuityLegacy(Player.Listener listener, int reason) {
    }

    /**
     * Both position snapshots and the reason are accepted and dropped; the legacy overload above
     * takes only the reason.
     */
    public static void notifyPositionDiscontinuity(Player.Listener listener, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    public static void notifyRenderedFirstFrame(Player.Listener listener) {
    }
}
