package com.bralerix.inputmethod.keyboard.ui.model;

/**
 * An entry of the keyboard's toolbar or suggestion strip: its type (what it opens), its place
 * (pos 0 on the left, 1 on the right), its icon (a resource, drawn through the theme when a theme
 * name or background is given), a custom layout, and whether it carries a red dot.
 */
public final class EntryModel {
    private final int type;
    public int pos;
    public boolean isRedDot;
    public int themeImageId;
    public String themeImageName;
    public String themeBackground;
    public int customViewId;

    private EntryModel(int type) {
        this.type = type;
    }

    public int entryType() {
        return type;
    }

    /** Drawn through the theme: the theme may replace its image and background. */
    public boolean isSupportTheme() {
        return themeImageName != null || themeBackground != null;
    }

    public void setmRedDot(boolean redDot) {
        isRedDot = redDot;
    }

    public static final class EntryBuilder {
        private final EntryModel model;

        public EntryBuilder(int type) {
            model = new EntryModel(type);
        }

        public EntryBuilder setPos(int pos) {
            model.pos = pos;
            return this;
        }

        public EntryBuilder setRedDot(boolean redDot) {
            model.isRedDot = redDot;
            return this;
        }

        public EntryBuilder setThemeImageId(int id) {
            model.themeImageId = id;
            return this;
        }

        public EntryBuilder setThemeImageName(String name) {
            model.themeImageName = name;
            return this;
        }

        public EntryBuilder setThemeBackground(String name) {
            model.themeBackground = name;
            return this;
        }

        public EntryBuilder setCustomViewId(int id) {
            model.customViewId = id;
            return this;
        }

        public EntryModel builder() {
            return model;
        }
    }
}
