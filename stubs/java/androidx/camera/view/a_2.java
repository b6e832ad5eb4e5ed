/*
 * Stand-in for CameraX's preview stream-state observer (androidx.camera, which no registry here
 * serves), under the short name the merged callbacks use: a(state) updates the state a preview
 * view shows.
 */
package androidx.camera.view;

public final class a_2 {
    private PreviewView.StreamState state = PreviewView.StreamState.IDLE;

    public void a(PreviewView.StreamState state) {
        this.state = state;
    }

    public PreviewView.StreamState getState() {
        return state;
    }
}
