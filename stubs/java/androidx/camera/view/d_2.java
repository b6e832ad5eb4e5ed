/*
 * Stand-in for CameraX's surface-view preview implementation (androidx.camera, which no registry here
 * serves), under the short name the merged callbacks use: g is the callback told when the surface
 * is no longer in use (cleared after its call).
 */
package androidx.camera.view;

public final class d_2 {
    public Object g;
}
