package app.pool;

import java.util.List;

import app.theme2.BaseTheme;

/** The themes an installed theme app holds (ThemeManager.loadThemePackage). */
public final class PackThemeData {
    public final List<BaseTheme> value;

    public PackThemeData(List<BaseTheme> value) {
        this.value = value;
    }
}
