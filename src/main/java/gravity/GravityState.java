package gravity;

import android.view.ViewGroup;

import app.physics.world.GravityLayerSet;

/**
 * The running state of a gravity view: its physics world, whether the world moves, and the last
 * steady tilt reading of the sensor that pushes its items.
 */
public final class GravityState {
    public final ViewGroup container;
    public GravityLayerSet layerSet;
    public boolean active;
    public float lastX;
    public float lastY;
    public int stableCountX;
    public int stableCountY;

    public GravityState(ViewGroup container) {
        this.container = container;
    }
}
