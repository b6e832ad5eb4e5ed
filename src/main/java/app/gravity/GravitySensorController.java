/*
 * Drives a physics view from the accelerometer. attach fills the GravityView with one image per
 * theme item, and each sensor reading then sets a world gravity direction and pushes a force into
 * every child that has a body. Only startSensors and stopSensors change the registered flag and
 * GravityState.active, and their guards make repeated calls do nothing. Local broadcasts start and
 * stop the sensors, and the view's window attach and detach callbacks re-register the receiver and
 * restore the earlier running state. The orientation listener only updates reversed, which the
 * accelerometer callback reads on each landscape reading.
 */
package app.gravity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.gravity.GravityView;

import app.ad.FeatureFlags;
import app.theme2.BaseTheme;
import gravity.GravityState;
import keyboard.menu.AppUtils;
import keyboard.theme.render.ThemeConfig;

import app.physics.world.GravityItem;
import app.physics.world.GravityLayerSet;

import org.jbox2d.common.Vec2;

public final class GravitySensorController {
  private static final String ACTION_KEYBOARD_HIDDEN = "com.ikeyboard.theme.pink.rgb.heart.KEYBOARD_HIDDEN";
  private static final String ACTION_KEYBOARD_SHOWN = "com.ikeyboard.theme.pink.rgb.heart.KEYBOARD_SHOWN";

  public Context context;
  public SensorManager sensorManager;
  public Sensor sensor;
  public GravityView gravityView;
  /**
   * Written by the orientation listener and read by the sensor listener to pick the landscape axis
   * signs; it keeps its last value for angles outside the two landscape bands.
   */
  public boolean reversed;
  /**
   * Checked by both start and stop, so a second start or a second stop in a row is ignored.
   */
  public boolean registered;

  public SensorListener sensorListener;
  public OrientationListener orientationListener;
  public KeyboardStateReceiver keyboardReceiver;

  public GravitySensorController() {
    sensorListener = new SensorListener();
    orientationListener = new OrientationListener();
    keyboardReceiver = new KeyboardStateReceiver();
  }

  /**
   * Must run before startSensors, because start and stop do nothing while gravityView or
   * sensorManager is null.
   */
  public final void attach(Context context,
      BaseTheme theme, GravityView view) {
    this.context = context;
    gravityView = view;
    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    // Without a sensor service nothing else is set up: no images are added, no receiver is
    // registered, and later start calls stay no-ops.
    if (sensorManager == null) {
      return;
    }

    sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.CENTER;

    // Each image carries its item's circle and density values as view tags under fixed ids, and
    // all images share one centered wrap-content layout params object.
    for (ThemeConfig.PopupKey item : theme.getItems()) {
      ImageView imageView = new ImageView(context);
      imageView.setImageDrawable(theme.getDrawable2(item.imageKey));
      imageView.setTag(R.id.gravity_keyboard_view_circle_tag, item.circle);
      imageView.setTag(R.id.gravity_keyboard_view_density_tag, item.density);
      view.addView(imageView, layoutParams);
    }
    IntentFilter filter = new IntentFilter();
    filter.addAction(ACTION_KEYBOARD_HIDDEN);
    filter.addAction(ACTION_KEYBOARD_SHOWN);
    LocalBroadcastManager.getInstance(context).registerReceiver(keyboardReceiver, filter);
    view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      private boolean resumeOnAttach;

      @Override
      public void onViewAttachedToWindow(View v) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        // Unregistering first keeps the receiver from being registered twice when the view
        // attaches after attach has already registered it.
        manager.unregisterReceiver(keyboardReceiver);
        manager.registerReceiver(keyboardReceiver, filter);
        if (resumeOnAttach) {
          resumeOnAttach = false;
          startSensors();
        }
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        // Records whether the sensors were running before the detach, so the next attach restarts
        // them only in that case.
        resumeOnAttach = registered;
        stopSensors();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(keyboardReceiver);
      }
    });
  }

  /**
   * Marks the state inactive and redraws its container, then unregisters both listeners; it does
   * nothing when the sensors are already stopped.
   */
  public final void stopSensors() {
    if (gravityView != null && sensorManager != null && registered) {
      GravityState state = gravityView.state;
      state.active = false;
      state.container.invalidate();
      sensorManager.unregisterListener(sensorListener, sensor);
      orientationListener.disable();
      registered = false;
    }
  }

  /**
   * Registers at SENSOR_DELAY_UI. A failure from either registration is swallowed, and registered
   * becomes true even then.
   */
  public final void startSensors() {
    if (gravityView != null && sensorManager != null && !registered) {
      GravityState state = gravityView.state;
      state.active = true;
      state.container.invalidate();
      try {
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
        orientationListener.enable();
      } catch (Exception ignore) {
      }
      registered = true;
    }
  }

  private final class OrientationListener extends OrientationEventListener {
    OrientationListener() {
      super(AppUtils.getContext(), SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Only the bands 81–99 and 261–279 change reversed. For example, 90 sets false, 270 sets true
     * and 180 leaves it unchanged.
     */
    public final void onOrientationChanged(int orientation) {
      if (orientation > 80 && orientation < 100) {
        reversed = false;
      } else if (orientation > 260 && orientation < 280) {
        reversed = true;
      }
    }
  }

  private final class SensorListener implements SensorEventListener {
    @Override
    public final void onSensorChanged(SensorEvent event) {
      if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
        float x, y;
        // Portrait uses the device x and y axes with x negated. Landscape swaps the axes, and
        // reversed chooses positive or negated signs. For example, in portrait the values (3, 9)
        // give x = -3 and y = 9.
        if (FeatureFlags.isPortrait()) {
          x = -event.values[0];
          y = event.values[1];
        } else if (reversed) {
          x = event.values[1];
          y = event.values[0];
        } else {
          x = -event.values[1];
          y = -event.values[0];
        }
        // event.accuracy is capped at 2, so with an accuracy of 3 a change smaller than 2 units
        // still counts as steady.
        float threshold = Math.min(event.accuracy, 2);
        GravityState state = gravityView.state;
        GravityLayerSet layerSet = state.layerSet;
        if (layerSet != null) {
          Vec2 gravity = layerSet.gravity;
          if (gravity != null) {
            // Only the sign of each axis reaches the world gravity: any positive value gives 10,
            // and zero or a negative value gives -10. For example, x = -3 gives -10.
            gravity.x = x > 0.0F ? 10.0F : -10.0F;
            gravity.y = y > 0.0F ? 10.0F : -10.0F;
          }
        }
        // For each axis, a move smaller than the threshold from the last pushed reading raises
        // that axis's count, up to ten, and a larger move resets it to zero.
        float deltaX = Math.abs(x - state.lastX);
        float deltaY = Math.abs(y - state.lastY);
        if (deltaX < threshold) {
          if (state.stableCountX < 10) {
            state.stableCountX++;
          }
        } else {
          state.stableCountX = 0;
        }
        if (deltaY < threshold) {
          if (state.stableCountY < 10) {
            state.stableCountY++;
          }
        } else {
          state.stableCountY = 0;
        }
        // Stop pushing forces once both axes have held steady for ten readings.
        if (state.stableCountX < 10 || state.stableCountY < 10) {
          // lastX and lastY change only while forces are pushed, so once both counts reach ten,
          // new readings are compared with the last pushed reading.
          state.lastX = x;
          state.lastY = y;
          int childCount = state.container.getChildCount();
          for (int i = 0; i < childCount; i++) {
            Vec2 force = new Vec2(x, y);
            // Children without a body tag are skipped. Each force is applied at the body's own
            // position, using a new Vec2 for every child.
            GravityItem item = (GravityItem) state.container.getChildAt(i).getTag(R.id.gravity_keyboard_body_tag);
            if (item != null) {
              item.applyForce(force, item.transform.position);
            }
          }
        }
      }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}
  }

  private final class KeyboardStateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
      // Intents with no action are dropped, and actions other than the two keyboard actions are
      // ignored.
      if (intent == null || intent.getAction() == null) {return;}
      String action = intent.getAction();
      if (ACTION_KEYBOARD_HIDDEN.equals(action)) {
        stopSensors();
      } else if (ACTION_KEYBOARD_SHOWN.equals(action)) {
        startSensors();
      }
    }
  }
}
