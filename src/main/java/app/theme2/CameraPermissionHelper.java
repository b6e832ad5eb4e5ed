/*
 * Decides whether to show the camera permission popup over the keyboard, and shows it.
 * showCameraPermissionPrompt passes a chain of gates in order: the current theme must report sound
 * effects, the remote flag must be "1", the camera permission must be missing, the stored prompt
 * count must be below the remote limit, and the cooldown since the last prompt must have passed.
 * Only then does it record the attempt in PrefStore, post an event and open the popup through
 * PermissionPopupManager.
 */
package app.theme2;

import android.content.Context;

import app.ad.Logger;
import app.ad.PrefStore;
import app.net.RemoteConfig;
import app.ui.util.PermissionUtils;
import com.android.billingclient.api.r0_2;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.event.app.TransparentKeyboardPermissionEventReporter;
import remoteconfig.RemoteConfigTaskListener;
import keyboard.menu.AppUtils;
import permission.PermissionPopup;
import permission.PermissionPopupManager;
import permission.PermissionRequestPopup;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

/**
 * 透明键盘相机权限申请辅助类
 */
public final class CameraPermissionHelper {
    
    private static final String KEY_KEYVOICE_CONTROL = "t_k";
    private static final String KEY_KEYVOICE_PROMPT_COUNTS = "t_k_p_p_c";
    private static final String KEY_KEYVOICE_PROMPT_COLDDOWNHOURS = "t_k_p_p_p";
    private static final String PREF_KEYVOICE_PROMPT_REQ_COUNT = "t_k_p_r_c";
    private static final String PREF_KEYVOICE_PROMPT_REQ_TIME = "t_k_p_r_t";
    private static final String PREF_KEYVOICE_PROMPT_ENABLED = "t_k_p_g";

   
    /**
     * The default is "0", so the prompt stays off until remote config supplies "1".
     */
    public static boolean isCameraPromptEnabled() {
        ExecutorService executor = RemoteConfig.executor;
        String enabled = RemoteConfig.Holder.instance.getString(KEY_KEYVOICE_CONTROL, "0");
        return "1".equals(enabled);
    }
    
   
    public static void showCameraPermissionPrompt(Context context) {
        ThemeManager manager = ThemeManager.Companion.instance;
        BaseTheme theme = manager.currentTheme;
        if (theme == null || !theme.hasSoundEffects()) {
            return;
        }
        
        if (!isCameraPromptEnabled()) {
            return;
        }
        
        boolean hasPermission = PermissionUtils.hasPermission(context, "android.permission.CAMERA");
        if (hasPermission) {
            return;
        }
        
        int promptCount = PrefStore.getInt(PREF_KEYVOICE_PROMPT_REQ_COUNT, 0);
        ExecutorService executor = RemoteConfig.executor;
        // With the default limit of 2, a prompt is allowed while the stored count is 0 or 1.
        if (promptCount >= RemoteConfig.Holder.instance.getInt(KEY_KEYVOICE_PROMPT_COUNTS, 2)) {
            return;
        }
        
        long lastPromptTime = PrefStore.getLong(PREF_KEYVOICE_PROMPT_REQ_TIME);
        long now = System.currentTimeMillis();
        // The remote hour value is multiplied by a long literal, so the product is computed in
        // long arithmetic; the default of 24 gives 86,400,000 ms.
        if (now - lastPromptTime < RemoteConfig.Holder.instance.getInt(KEY_KEYVOICE_PROMPT_COLDDOWNHOURS, 24) * 3600000L) {
            return;
        }
        
        // Update record
        java.util.HashMap<String, Object> map = new java.util.HashMap<>();
        // The count and time are saved before the popup is built. An attempt therefore counts
        // toward the limit even if creating the popup fails below.
        map.put(PREF_KEYVOICE_PROMPT_REQ_COUNT, promptCount + 1);
        map.put(PREF_KEYVOICE_PROMPT_REQ_TIME, System.currentTimeMillis());
        PrefStore.putAll(map);
        
        RemoteConfigTaskListener.postEvent(41, null, EventBus.getDefault());
        
        // Show permission request dialog
        String permission = "android.permission.CAMERA";
        String message = context.getString(R.string.request_camera_permission_content);
        String title = context.getString(R.string.request_camera_permission_title);
        
        TransparentKeyboardPermissionEventReporter reporter =
                new TransparentKeyboardPermissionEventReporter();
        
        // The permission array, message, title and reporter are passed in index order 0 to 3.
        r0_2 param = new r0_2();
        param.b(0, new String[]{permission});
        param.b(1, message);
        param.b(2, title);
        param.b(3, reporter);
        
        PermissionPopupManager popupManager = PermissionPopupManager.getInstance();
        Objects.requireNonNull(popupManager);
        // The dismiss, reuse-or-create and show steps run together under the
        // PermissionPopupManager class lock.
        synchronized (PermissionPopupManager.class) {
            // dismiss current
            popupManager.dismissCurrent();
            Object permissionPopup;
            // A previous popup is reused only when its class is exactly PermissionRequestPopup. A
            // subclass does not qualify, and a new instance is then made by reflection.
            if (popupManager.previousPopup != null && popupManager.previousPopup.get() != null
                    && popupManager.previousPopup.get().getClass() == PermissionRequestPopup.class) {
                permissionPopup = popupManager.previousPopup.get();
            } else {
                try {
                    permissionPopup = PermissionRequestPopup.class.newInstance();
                } catch (Exception e) {
                    Logger.logException(e);
                    return;
                }
            }
            if (!(permissionPopup instanceof PermissionPopup)) {
                throw new RuntimeException("class must be KeyboardPop");
            }
            popupManager.currentPopup = (PermissionPopup) permissionPopup;
            popupManager.currentPopup.onStart();
            popupManager.currentPopup.show(AppUtils.getKeyboardView(), param);
        }
    }

    
    /**
     * Stores "1" or "0" under PREF_KEYVOICE_PROMPT_ENABLED. isCameraPromptEnabled reads the remote
     * config value, not this preference.
     */
    public static void setCameraPromptEnabled(boolean enabled) {
        PrefStore.putString(PREF_KEYVOICE_PROMPT_ENABLED, enabled ? "1" : "0");
    }
}
