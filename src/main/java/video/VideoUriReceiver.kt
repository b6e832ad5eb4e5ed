package video

import android.net.Uri

/** Takes a new video to play. */
interface VideoUriReceiver {
    fun setVideoUri(videoUri: Uri)
}
