/*
 * Static helpers for the keyboard. They turn the UI mode into a small screen-type code, check
 * whether this input method is enabled and the default one, and open the system input-method
 * settings. They also parse a JSON response into a OneDtResult, alongside a lazily built
 * singleton.
 */
package clipboard;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import app.ad.Logger;
import report.ErrorReporter;
import report.ErrorType;
import ime.InputMethodHelper;
import logging.LogUtil;
import onedt.OneDtResult;

import org.json.JSONObject;

public class InputUtils {
    public static volatile InputUtils instance;
    /**
     * Must be assigned by a caller; while it is null, getScreenType reports 3.
     */
    public static UiModeManager uiModeManager;

    public void sync() {
        synchronized (this) {
            return;
        }
    }

    /**
     * 按UI模式类型返回对应的类型值
     */
    public static int getScreenType() {
        // Codes are 1 for television, 2 for the normal mode, and 3 for any other mode or when no
        // UiModeManager is set.
        int type = 3;
        if (uiModeManager != null) {
            int mode = uiModeManager.getCurrentModeType();
            switch (mode) {
                case Configuration.UI_MODE_TYPE_NORMAL:
                    type = 2;
                    break;
                case Configuration.UI_MODE_TYPE_TELEVISION:
                    type = 1;
                    break;
                default:
                    type = 3;
                    break;
            }
        }
        return type;
    }

    public static InputUtils getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (InputUtils.class) {
                if (instance == null) {
                    instance = new InputUtils();
                }
            }
        }
        return instance;
    }

    /**
     * True when this IME is either not enabled or not the default one. A null context, or an
     * exception from the checks, yields false.
     */
    public static boolean isImeDisabled(Context context) {
        boolean isDisabled = false;
        if (context == null) {
            return isDisabled;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            isDisabled = !InputMethodHelper.isImeEnabled(context, imm) || !InputMethodHelper.isDefaultIme(context, imm);
            return isDisabled;
        } catch (Exception e) {
            e.printStackTrace();
            return isDisabled;
        }
    }

    /** Whether this keyboard is enabled and the default one (the other side of isImeDisabled). */
    public static boolean isImeEnabled(Context context) {
        // A null context makes isImeDisabled return false, so this returns true.
        return !isImeDisabled(context);
    }

    public static boolean isInputMethodEnabled(Context context) {
        return isImeEnabled(context);
    }

    public static void openInputSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.INPUT_METHOD_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            // Request code 1001 identifies this result in the activity's onActivityResult.
            activity.startActivityForResult(intent, 1001);
        } catch (ActivityNotFoundException e) {
            Logger.logError(e, 10);
        }
    }

    /**
     * Expects a data object whose propertyName equals onedtid, ignoring case. For example, data
     * with propertyName "OneDtId", propertyValue "abc" and refreshTime 3600 yields period 3600 and
     * value abc. Empty input, a mismatch or a parse error returns period -1 with an empty value.
     */
    public static OneDtResult parseOneDt(String json) {
        if (TextUtils.isEmpty(json)) {
            LogUtil.log("%s : empty one dt", "OneDTParser");
            return new OneDtResult(-1L, "");

        }

        try {
            JSONObject dataObj = (new JSONObject(json)).optJSONObject("data");
            if (dataObj != null && "onedtid".equalsIgnoreCase(dataObj.optString("propertyName", ""))) {
                String dt = dataObj.optString("propertyValue", "");
                // A missing refreshTime gives -1, the same period as the failure result.
                long period = dataObj.optLong("refreshTime", -1L);
                return new OneDtResult(period, dt);
            }
        } catch (Exception e) {
            ErrorReporter.report(ErrorType.ONE_DT_PARSE_ERROR, e);
            LogUtil.log("%s : failed parse one dt", "OneDTParser");
        }

        return new OneDtResult(-1L, "");
    }


}
