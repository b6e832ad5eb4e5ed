package com.bralerix.inputmethod.keyboard.ui.model.fun;

import app.britenix.BritenixType;
import com.bralerix.inputmethod.keyboard.ui.model.britenix.BritenixModel;

import reddot.RedDotStore;

/**
 * A tab of the fun panel's bottom bar: its type and its icon, either a theme attribute or a dark
 * and a light drawable, and the red dot it may carry.
 */
public class FunModel {
    public enum FunType {
        FUN_TYPE_ALPHA,
        FUN_TYPE_EMOJI,
        FUN_TYPE_STICKER,
        FUN_TYPE_EMOTICON,
        FUN_TYPE_TEXT_ART,
        FUN_TYPE_BRITENIX,
        FUN_TYPE_QUOTE,
        FUN_TYPE_DELETE
    }

    public FunType funType;
    public String iconThemeAttr;
    public int darkIconResId;
    public int lightIconResId;
    public RedDotStore.RedDotKey redDotsType;

    public FunModel(FunType funType) {
        this.funType = funType;
    }

    public FunType getFunType() {
        return funType;
    }

    public String getIconThemeAttr() {
        return iconThemeAttr;
    }

    public int getDarkIconResId() {
        return darkIconResId;
    }

    public int getLightIconResId() {
        return lightIconResId;
    }

    public RedDotStore.RedDotKey getRedDotsType() {
        return redDotsType;
    }

    public static final class FunModelBuilder {
        private final FunModel model;

        /** Tabs with pages get their content model (emoji: EmojiModel; kaomoji and text art: BritenixModel); the others a plain model. */
        public FunModelBuilder(FunType type) {
            switch (type) {
                case FUN_TYPE_EMOJI: model = new EmojiModel(); break;
                case FUN_TYPE_BRITENIX: model = new BritenixModel(BritenixType.BRITENIX); break;
                case FUN_TYPE_TEXT_ART: model = new BritenixModel(BritenixType.TEXT_ART); break;
                default: model = new FunModel(type);
            }
            model.funType = type;
        }

        public FunModelBuilder setIconThemeAttr(String attr) {
            model.iconThemeAttr = attr;
            return this;
        }

        public FunModelBuilder setIconDarkResId(int resId) {
            model.darkIconResId = resId;
            return this;
        }

        public FunModelBuilder setIconLightResId(int resId) {
            model.lightIconResId = resId;
            return this;
        }

        public FunModelBuilder setRedDot(RedDotStore.RedDotKey key) {
            model.redDotsType = key;
            return this;
        }

        public FunModel build() {
            return model;
        }
    }
}
