/*
 * A Unity player that logs each view added to it and then detaches that view from its parent
 * straight away.
 */
package app.wallpaper2

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.UnityPlayer

class WallpaperUnityPlayer(context: Context, events: IUnityPlayerLifecycleEvents) :
    UnityPlayer(context, events) {

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        Log.i("Mot3DWallpaperService", "onViewAdded: ")
        // Detach the added view from its parent again.
        if (child?.parent != null) {
            val parentView = child.parent
            // Only a ViewGroup parent can remove the child; a parent of any other type leaves it
            // attached.
            if (parentView is ViewGroup) {
                parentView.removeView(child)
            }
        }
    }

}
