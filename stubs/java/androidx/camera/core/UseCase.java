/*
 * Stand-in for CameraX (androidx.camera), which no registry here serves; the camera is a device:
 * a use case that a camera provider binds to a lifecycle. No frames are produced.
 */
package androidx.camera.core;

public abstract class UseCase {
}
