/*
 * Saves a custom theme once a WorkMan job reports completion. done serialises the theme with
 * toJson and writes the text under "sSelectedCustomThemeNewFile", the same name that
 * ThemeManager2.loadCustomThemes removes when no custom themes load.
 */
package app.theme2;

import android.content.Context;

import app.ad.FileChecks;
import app.ad.Logger;
import com.zalrara.modulesystem.workman.WorkMan;
import com.bralerix.model.CustomTheme2;

import org.json.JSONObject;

/**
 * 自定义主题保存回调
 */
public final class CustomThemeSaveCallback implements com.zalrara.modulesystem.workman.WorkMan.WorkSubmitCallback {
    public final com.bralerix.model.CustomTheme2 theme;
    public final Context context;

    public CustomThemeSaveCallback(com.bralerix.model.CustomTheme2 theme, Context context) {
        this.theme = theme;
        this.context = context;
    }

    @Override
    public void done(Object clazz) {
        // Errors from serialising or writing are logged and not rethrown from done.
        try {
            JSONObject json = theme.toJson();
            FileChecks.write(
                context, "sSelectedCustomThemeNewFile", json.toString(), false);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
