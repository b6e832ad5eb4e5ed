package app.preferences;

import androidx.annotation.Nullable;

import app.theme2.BaseTheme;

/** The Mine tab's theme and DIY pages: told when a listed theme is applied (null: the current one) or ads are turned off. */
public interface ThemeApplyHandler {
    void onEventReceived(@Nullable BaseTheme baseTheme);

    void onAdsDisabled();
}
