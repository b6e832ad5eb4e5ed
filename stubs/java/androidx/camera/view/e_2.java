/*
 * Stand-in for CameraX's texture-view preview implementation (androidx.camera, which no registry here
 * serves), under the short name the merged callbacks use: g the surface shown, h the surface request
 * being served, k the completer of the next frame, l the callback told when the surface is released.
 */
package androidx.camera.view;

import java.util.concurrent.atomic.AtomicReference;

public final class e_2 {
    public Object g;
    public Object h;
    public final AtomicReference<Object> k = new AtomicReference<>();
    public Object l;
}
