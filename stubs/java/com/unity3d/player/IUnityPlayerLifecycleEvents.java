// Stand-in for Unity's IUnityPlayerLifecycleEvents (see UnityPlayer).
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
