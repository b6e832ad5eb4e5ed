/*
 * Draws a whole keyboard preview from a KeyboardLayout and a BaseTheme. init stores both, sets the
 * key spacing and text scales, and requests layout. onMeasure sizes the view to the layout plus
 * padding, and onLayout derives keyScale from the laid-out width. onDraw then paints each key in
 * turn: its background, then either a text label or a fitted icon, then a hint label near the top
 * right, then an icon looked up by id for keys with no label. When the theme is customizable, the
 * whole pass goes into an offscreen layer, and the theme's flags decide which parts are drawn
 * through the KeyMaskDrawer. Until init has run, onDraw returns at once.
 */
package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.keyboard.drawing.KeyMaskDrawer;
import app.theme2.BaseTheme;

import com.bralerix.modularization.ZalleRio;
import com.bralerix.modularization.Font;

import script.TextScriptUtil;

import java.util.ArrayList;

public class KeyboardView2 extends View {
    /**
     * onLayout divides the view's width by this many dp to get keyScale, so a view 360dp wide gets
     * a keyScale of 1.0.
     */
    private static final float DEFAULT_HEIGHT_DP = 360.0f;
    public BaseTheme keyboardTheme;
    public KeyMaskDrawer drawEffect;
    public Drawable keyBackground;
    public float hintOffsetY;
    public float hintTextScale;
    public float hintPaddingX;
    public KeyboardLayout keyboard;
    public float keyScale = 1.0f;
    /**
     * init fills this with negative insets. onDraw adds them to each key's size, and their negated
     * left and top give the offset at which the background is drawn.
     */
    public Rect keyPadding = new Rect();
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ColorStateList keyTextColors;
    public RectF layerBounds;
    /**
     * Scratch rect that measureTextWidth and the "M" measurement in onDraw overwrite in turn, so
     * no Rect is allocated for each key.
     */
    public Rect textBounds = new Rect();
    /**
     * This field and lastTextColor cache the last colour lookup. The state arrays are compared by
     * reference, so a key that returns the same array object reuses the colour without another
     * lookup.
     */
    public int[] lastStateSet;
    public int lastTextColor;
    public float otherTextScale;
    public float latinTextScale;

    public KeyboardView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows these keys in this theme: the key background and text colours of the theme; letters take 45% of a
     * key's height (other scripts and hints less). Lays out again.
     */
    public final void init(KeyboardLayout layout, BaseTheme theme) {
        this.keyboard = layout;
        this.keyboardTheme = theme;
        this.keyBackground = theme.findDrawable("keyBackground");
        // Clearing these makes onDraw fetch the new theme's text colours and recompute the cached
        // colour.
        this.keyTextColors = null;
        this.lastStateSet = null;
        float density = getResources().getDisplayMetrics().density;
        // A negative padding shrinks each key's background, leaving a gap of 2 x 2dp between keys.
        int gap = Math.round(2 * density);
        this.keyPadding.set(-gap, -gap, -gap, -gap);
        this.latinTextScale = 0.45f;
        this.otherTextScale = 0.4f;
        this.hintTextScale = 0.22f;
        // At density 2, hintPaddingX is 8px and hintOffsetY is -4px; in onDraw the negative offset
        // moves the hint baseline 4px lower.
        this.hintPaddingX = 4 * density;
        this.hintOffsetY = -2 * density;
        // requestLayout is needed because onMeasure takes its size from the new layout's width and
        // height.
        requestLayout();
        invalidate();
    }

    /**
     * The canvas is shifted to (x, y) and shifted back, so the drawable's bounds stay at the
     * origin and the next key sees an unchanged canvas.
     */
    public final void drawScaledDrawable(Drawable drawable, Canvas canvas, int x, int y, int width, int height) {
        canvas.translate((float) x, (float) y);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        canvas.translate((float) (-x), (float) (-y));
    }

    public final void drawKeyboardMask(Canvas canvas) {
        Drawable drawable = keyboardTheme.findDrawable("keyboardMask");
        if (drawable != null) {
            // mutate() separates this drawable's state from other drawables loaded from the same
            // resource before its bounds are set to the full view size.
            drawable = drawable.mutate();
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
    }

    /**
     * 计算文本占据的宽度
     *
     * @param text  文本内容
     * @param paint 画笔
     * @return 文本占据的宽度
     */
    public final float measureTextWidth(String text, Paint paint) {
        // Paint.getTextBounds measures tight ink bounds rather than advance width, so the result
        // can be narrower than Paint.measureText. Empty text or a null paint gives 0. The call
        // also overwrites textBounds.
        if (TextUtils.isEmpty(text) || paint == null) {
            return 0;
        }

        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.width();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (keyboard == null) return;
        final BaseTheme theme = this.keyboardTheme;
        // canvas.saveLayer returns at least 1, so a value other than 0 later shows that a layer
        // was pushed and must be restored.
        int saveCount = 0;
        if (theme != null && theme.isCustomizable()) {
            if (drawEffect == null) {
                this.drawEffect = new KeyMaskDrawer();
            }
            // These flags are read from the theme on every draw. Each one sends one part through
            // the drawer: backgrounds (haptic), label text (animated icon), hints (long press) and
            // icons (popup).
            drawEffect.hapticFeedbackEnabled = theme.hasHapticFeedback();
            drawEffect.animatedIconEnabled = theme.hasAnimatedIcon();
            drawEffect.longPressEnabled = theme.hasLongPress();
            drawEffect.popupEnabled = theme.hasPopup();
            // Bounds are taken from the current size on every customizable draw.
            if (layerBounds == null) {
                layerBounds = new RectF();
            }
            layerBounds.set(0, 0, getWidth(), getHeight());
            // Everything drawn until restoreToCount goes into an offscreen layer, which is
            // composited with the drawer's paint when it is restored.
            saveCount = canvas.saveLayer(layerBounds, drawEffect.getPaint(), Canvas.ALL_SAVE_FLAG);
            drawKeyboardMask(canvas);
        } else {
            drawKeyboardMask(canvas);
            // With no drawer, every per-key check below takes the plain drawing path.
            drawEffect = null;
        }
        final ArrayList<KeyboardLayout.KeyItem> keys = keyboard.keys;
        for (KeyboardLayout.KeyItem item : keys) {
            int x = item.x;
            int y = item.y;
            // Each key is drawn in its own coordinates: the canvas moves to the key's top-left
            // corner plus the view's padding, and moves back at the end of the loop.
            canvas.translate((float) (getPaddingLeft() + x), (float) (getPaddingTop() + y));
            Drawable keyBackground = theme.getKeyBackground(item, this.keyBackground);
            if (keyBackground != null) {
                keyBackground.setState(item.getStateSet());
                // For a 100x120 key at density 2 (gap 4px), the background is 92x112 and is drawn
                // at offset (4, 4), leaving 4px uncovered on each side of the key.
                int width = item.width + keyPadding.left + keyPadding.right;
                int height = item.height + keyPadding.top + keyPadding.bottom;
                final Rect bounds = keyBackground.getBounds();
                // Bounds are reset only when the size changed, because the same background
                // drawable is reused across keys of different sizes.
                if (width != bounds.right || height != bounds.bottom) {
                    keyBackground.setBounds(0, 0, width, height);
                }
                if (drawEffect != null && drawEffect.hapticFeedbackEnabled) {
                    drawEffect.drawMask(keyBackground, canvas, -keyPadding.left, -keyPadding.top, width, height);
                } else {
                    drawScaledDrawable(keyBackground, canvas, -keyPadding.left, -keyPadding.top, width, height);
                }
            }
            CharSequence label = item.label;
            if (TextUtils.isEmpty(label) == false) {
                // When a style string is set, a label of exactly one character is replaced by the
                // result of getZalleRioCode. Longer labels are drawn unchanged.
                if (ZalleRio.isSupport() && TextUtils.isEmpty(ZalleRio.getInstance().getZalleRioStyle()) == false) {
                    if (label.length() == 1) {
                        char code = label.charAt(0);
                        label = ZalleRio.getInstance().getZalleRioCode(code, true);
                    }
                }
                // 绘制按键的显示标签
                Drawable drawable = theme.getKeyIcon(item);
                if (drawable == null || item.code == 10) {
                    // 1. 没有显示图标（或按键码为 10），那就绘制文本
                    // 2. 说明：绘制图标和文本是互斥的

                    // 计算文本大小，不同的语言文本大小关联的缩放比例不同
                    final boolean latinLang = TextScriptUtil.getScriptType(item.label.toString()) == 1;
                    // The script is judged on the key's own label, not on the replaced one. A
                    // 120px-high key gets 54px text for Latin (0.45) and 48px for other scripts
                    // (0.4).
                    float textScale = latinLang ? latinTextScale : otherTextScale;

                    // 按键码 32 为空格键
                    final boolean isSpace = item.code == 32;
                    this.textPaint.setTextSize((float) item.height * textScale);
                    if (isSpace) {
                        // The space-bar text takes the theme's value as its colour, and setAlpha
                        // then overrides that colour's alpha with 128 of 255, half opacity.
                        this.textPaint.setColor(keyboardTheme.getResourceId("spacebarTextColor"));
                        this.textPaint.setAlpha(128);
                    } else {
                        if (keyTextColors == null) {
                            keyTextColors = keyboardTheme.findColorStateList("keyTextColor");
                        }
                        // -1 is the ARGB int 0xFFFFFFFF, opaque white. It is used when the theme
                        // has no key text colours and as the fallback in getColorForState.
                        int color = -1;
                        if (keyTextColors != null) {
                            final int[] stateSet = item.getStateSet();
                            if (lastStateSet != stateSet) {
                                lastStateSet = stateSet;
                                lastTextColor = keyTextColors.getColorForState(stateSet, color);
                            }
                            color = lastTextColor;
                        }
                        this.textPaint.setColor(color);
                    }
                    // A null typeface from the font provider falls back to the platform defaults
                    // below.
                    final Typeface typeface = Font.getInstance().getFontType(getContext());
                    if (typeface != null) {
                        this.textPaint.setTypeface(typeface);
                    } else if (isSpace) {
                        this.textPaint.setTypeface(Typeface.DEFAULT);
                    } else {
                        this.textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    this.textPaint.setTextAlign(Paint.Align.CENTER);
                    float x2 = (float) (item.width) / 2.0f;
                    // 以字母 M 的高度做垂直居中
                    textPaint.getTextBounds("M", 0, 1, textBounds);
                    // Placing the baseline at (key height + M height) / 2 centres a capital M
                    // vertically. For a 120px key and a 40px M, the baseline is at 80 and the M
                    // spans 40 to 80.
                    float y2 = ((float) item.height + textBounds.height()) / 2.0f;
                    if (drawEffect != null && drawEffect.animatedIconEnabled) {
                        // The transfer mode is cleared again right after drawing, so it does not
                        // carry over to later text.
                        this.textPaint.setXfermode(drawEffect.getXfermode());
                    }
                    canvas.drawText(label, 0, label.length(), x2, y2, this.textPaint);

                    this.textPaint.setXfermode(null);
                } else {
                    final float margin = 0.05f;
                    // The box is 95% of the key's width. For a 100x120 key and a 48x24 icon, the
                    // icon's ratio 2 beats 95/120, so the icon is limited by width: its height is
                    // 95*24/48 = 47, y = (120-47)/2 = 36 and x = (int) 2.5 = 2.
                    int drawableWidth = (int) (((float) item.width) - (float) item.width * margin);
                    int drawableHeight = item.height;
                    int drawableX;
                    int drawableY;
                    if ((float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight() > (float) drawableWidth / (float) drawableHeight) {
                        // 绘制宽度达到按键最大宽度，根据宽度计算高度
                        int height = drawableWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
                        // 居中
                        drawableY = (drawableHeight - height) / 2;
                        drawableX = (int) (((float) item.width * margin) / 2.0f);
                        drawableHeight = height;
                    } else {
                        // 绘制高度达到按键最大高度，根据高度计算宽度
                        int width = drawableHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                        // 居中
                        drawableX = ((int) (((float) item.width * margin) / 2.0f)) + (drawableWidth - width) / 2;
                        drawableY = 0;
                        drawableWidth = width;
                    }
                    if (drawEffect != null && drawEffect.popupEnabled) {
                        drawEffect.drawMask(drawable, canvas, drawableX, drawableY, drawableWidth, drawableHeight);
                    } else {
                        drawScaledDrawable(drawable, canvas, drawableX, drawableY, drawableWidth, drawableHeight);
                    }
                }
            }
            // 绘制按键的提示字符
            CharSequence labelForHint = item.hintLabel;
            if (TextUtils.isEmpty(labelForHint) == false) {
                this.textPaint.setTextSize(item.height * hintTextScale);
                this.textPaint.setColor(keyboardTheme.getResourceId("keyHintLetterColor"));
                this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                // The width of "8" acts as a minimum, so a narrow hint such as "1" is placed at
                // the same point as wider digits.
                float hintWidth = measureTextWidth("8", textPaint);
                float textWidth = measureTextWidth(labelForHint.toString(), textPaint);
                // The x position is the key's width, minus hintPaddingX, minus half the wider of
                // the two widths. For a 100px key, 8px padding and a 20px hint, this gives 82.
                float x3 = (float) item.width - hintPaddingX - (Math.max(hintWidth, textWidth)) / 2.0f;
                // ascent() is negative, so -ascent() puts the tops of the glyphs at the key's top
                // edge. Subtracting the negative hintOffsetY moves the hint 2dp further down.
                float y3 = - textPaint.ascent() - hintOffsetY;
                if (drawEffect != null && drawEffect.longPressEnabled) {
                    this.textPaint.setXfermode(drawEffect.getXfermode());
                }
                canvas.drawText(labelForHint, 0, labelForHint.length(), x3, y3, this.textPaint);
                this.textPaint.setXfermode(null);
            }

            // These icons are drawn only for keys whose label is null and whose code is not 32.
            // Each is scaled by keyScale and then shrunk to fit the key, keeping its aspect ratio.
            Drawable d = theme.findDrawableById(item.iconId);
            if (item.label == null && d != null && item.code != 32) {
                int dw = d.getIntrinsicWidth();
                int dh = d.getIntrinsicHeight();
                if (dw > 0 && dh > 0) {
                    int keyWidth = item.width;
                    int keyHeight = item.height;

                    float dratio = 1.0f * dw / dh;
                    float width = dw * keyScale;
                    float height = dh * keyScale;

                    // 按比例缩小到按键范围内
                    if (keyWidth < width) {
                        height = keyWidth / dratio;
                        width = keyWidth;
                    }
                    if (keyHeight < height) {
                        width = keyHeight * dratio;
                        height = keyHeight;
                    }
                    Rect bounds = d.getBounds();
                    int roundWidth = Math.round(width);
                    int roundHeight = Math.round(height);

                    if (width != bounds.right || height != bounds.bottom) {
                        d.setBounds(0, 0, roundWidth, roundHeight);
                    }

                    final int drawableX = Math.round((keyWidth - roundWidth) / 2.0f);
                    final int drawableY = Math.round((keyHeight - roundHeight) / 2.0f);
                    if (drawEffect != null && drawEffect.popupEnabled) {
                        drawEffect.drawMask(d, canvas, drawableX, drawableY, roundWidth, roundHeight);
                    } else {
                        drawScaledDrawable(d, canvas, drawableX, drawableY, roundWidth, roundHeight);
                    }
                }
            }
            // This undoes the shift made at the start of the loop, so the next key's coordinates
            // start from the view's origin.
            canvas.translate((float) (-(getPaddingLeft() + x)), (float) (-(getPaddingTop() + y)));
        }

        if (saveCount != 0) {
            // This composites the offscreen layer pushed for customizable themes back onto the
            // canvas.
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // At density 3, a view 1080px wide gets a keyScale of 1.0 and one 540px wide gets 0.5.
        // keyScale affects only the icons of keys with no label.
        float scale = (float) (right - left) / (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density);
        this.keyScale = scale;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.keyboard == null) {
            // Without a layout, the view takes up only its padding.
            setMeasuredDimension(getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());
            return;
        }
        int width = this.keyboard.width + getPaddingLeft() + getPaddingRight();
        // The available width is used whenever it is less than the layout's width plus padding
        // plus 10px. For a 1000px layout with no padding and a spec of 1005, the width becomes
        // 1005. The height always comes from the layout, whatever heightMeasureSpec allows.
        if (MeasureSpec.getSize(widthMeasureSpec) < width + 10) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        setMeasuredDimension(width, this.keyboard.height + getPaddingTop() + getPaddingBottom());
    }
}
