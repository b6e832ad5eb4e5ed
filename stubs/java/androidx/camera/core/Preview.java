/*
 * Stand-in for CameraX (androidx.camera), which no registry here serves: the preview use case. Its
 * frames would go to the surface provider; with no camera none come.
 */
package androidx.camera.core;

public final class Preview extends UseCase {
    /** Where the preview's frames are drawn (a PreviewView's). */
    public interface SurfaceProvider {
    }

    public SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
