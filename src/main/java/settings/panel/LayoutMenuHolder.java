/*
 * Builds and drives a layout menu with four modes, normal, split, one-hand and float, that the
 * user switches between by tapping. The constructor finds each mode's box, label and icon, tints
 * them with the theme's suggestion color, and hides split where AppUtils reports no support. It
 * then marks the mode that is on now by activating its box and showing its selection marker.
 * onClick activates only the tapped box, turns off the modes that conflict with the chosen one and
 * turns that one on. On most paths it then calls clearViews, which drops the boxes and dismisses
 * the menu panels.
 */
package settings.panel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.service.ServiceManager2;
import app.service.ServiceType;
import app.theme2.ThemeManager;

import rq.BoardPanel;

import com.alex.max.R;
import com.android.billingclient.api.h0_2;
import com.android.billingclient.api.r0_2;
import com.android.inputmethod.latin.LatinIME;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.SettingsLinearLayout;

import action.ActionEvent;

import floating.FloatManager;

import keyboard.menu.AppUtils;

import mode.ModeChecker;

import androidx.core.content.res.ResourcesCompat;

import settings.SettingsService;

import sticker2.KeyboardRefresher;

public final class LayoutMenuHolder extends r0_2 implements View.OnClickListener {
    public ViewGroup oneHandBox;
    public AppCompatImageView splitIcon;
    public ViewGroup floatBox;
    public AppCompatImageView normalIcon;
    public AppCompatImageView oneHandIcon;
    public ViewGroup splitBox;
    public AppCompatTextView normalText;
    public AppCompatTextView oneHandText;
    public ViewGroup normalBox;
    public AppCompatTextView splitText;
    public AppCompatImageView floatIcon;
    public AppCompatTextView floatText;
    /**
     * When false, the split box is hidden and split is left out of the check for the active mode.
     */
    public boolean mSplitSupported;
    public int mThemeColor;

    public Context context;

    public LayoutMenuHolder(Context context, View itemView) {
        super(itemView);

        this.context = context;
        
        LatinIME inputView = LatinIME.instance;

        SettingsLinearLayout builder = (SettingsLinearLayout) itemView;

        normalBox = (ViewGroup) builder.findViewById(R.id.normal);
        splitBox = (ViewGroup) builder.findViewById(com.ikeyboard.theme.pink.rgb.heart.R.id.split);
        oneHandBox = (ViewGroup) builder.findViewById(com.ikeyboard.theme.pink.rgb.heart.R.id.one_hand);
        floatBox = (ViewGroup) builder.findViewById(com.ikeyboard.theme.pink.rgb.heart.R.id.fl_float);

        normalText = (AppCompatTextView) builder.findViewById(com.ikeyboard.theme.pink.rgb.heart.R.id.normal_text);
        splitText = (AppCompatTextView) builder.findViewById(com.ikeyboard.theme.pink.rgb.heart.R.id.split_text);
        oneHandText = (AppCompatTextView) builder.findViewById(com.ikeyboard.theme.pink.rgb.heart.R.id.one_hand_text);
        floatText = (AppCompatTextView) builder.findViewById(com.ikeyboard.theme.pink.rgb.heart.R.id.float_text);

        normalIcon = (AppCompatImageView) builder.findViewById(com.ikeyboard.theme.pink.rgb.heart.R.id.normal_img);
        splitIcon = (AppCompatImageView) builder.findViewById(com.ikeyboard.theme.pink.rgb.heart.R.id.split_img);
        oneHandIcon = (AppCompatImageView) builder.findViewById(com.ikeyboard.theme.pink.rgb.heart.R.id.one_hand_img);
        floatIcon = (AppCompatImageView) builder.findViewById(com.ikeyboard.theme.pink.rgb.heart.R.id.float_img);

        normalBox.setOnClickListener(this);
        splitBox.setOnClickListener(this);
        oneHandBox.setOnClickListener(this);
        floatBox.setOnClickListener(this);
        mSplitSupported = AppUtils.isSplitSupported();
        mThemeColor = ThemeManager.Holder.INSTANCE.getColor("colorSuggested", 0);
        normalText.setTextColor(mThemeColor);
        splitText.setTextColor(mThemeColor);
        oneHandText.setTextColor(mThemeColor);
        floatText.setTextColor(mThemeColor);
        setIcon(normalIcon, com.ikeyboard.theme.pink.rgb.heart.R.drawable.menu_layout_normal);
        setIcon(splitIcon, com.ikeyboard.theme.pink.rgb.heart.R.drawable.menu_layout_slip);
        setIcon(oneHandIcon, com.ikeyboard.theme.pink.rgb.heart.R.drawable.menu_layout_one_hand);
        setIcon(floatIcon, com.ikeyboard.theme.pink.rgb.heart.R.drawable.menu_layout_float);
        SettingsService settingsService = (SettingsService) ServiceManager2.getService(ServiceType.SERVICE_SETTING);
        normalBox.setActivated(false);
        splitBox.setActivated(false);
        oneHandBox.setActivated(false);
        floatBox.setActivated(false);
        if (!this.mSplitSupported) {
            splitBox.setVisibility(View.GONE);
        }

        View pointView;
        ViewGroup.MarginLayoutParams params;
        int margin;

        // The value passed through h0_2.b is 35 on large screens and 12 otherwise; the result is
        // applied to all four sides of the selection marker.
        if(SettingsService.isLargeScreen()){
            margin = h0_2.b(this.context, 35.0F);
        }else{
            margin = h0_2.b(this.context, 12.0F);
        }
        // Mark the currently active layout mode
        if (SettingsService.isOneHandMode()) {
            oneHandBox.setActivated(true);
            pointView = builder.findViewById(com.ikeyboard.theme.pink.rgb.heart.R.id.one_hand_selected);
        } else if (mSplitSupported && settingsService.isSplitMode()) {
            splitBox.setActivated(true);
            pointView = builder.findViewById(com.ikeyboard.theme.pink.rgb.heart.R.id.split_selected);
        } else if (ModeChecker.isFloatMode()) {
            floatBox.setActivated(true);
            pointView = builder.findViewById(com.ikeyboard.theme.pink.rgb.heart.R.id.float_selected);
        } else {
            normalBox.setActivated(true);
            pointView = builder.findViewById(com.ikeyboard.theme.pink.rgb.heart.R.id.normal_selected);
        }

        // The marker's layout params must be MarginLayoutParams, or this cast throws
        // ClassCastException.
        params = (ViewGroup.MarginLayoutParams) pointView.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        pointView.setLayoutParams(params);
        pointView.setVisibility(View.VISIBLE);
    }

    /**
     * Nulling the boxes makes any later onClick on this holder skip straight to dismissing the
     * menu and layout panels.
     */
    public final void clearViews() {
        normalBox = null;
        splitBox = null;
        oneHandBox = null;
        floatBox = null;
        AppUtils.dismiss(ActionEvent.BOARD_MENU);
        AppUtils.dismiss(ActionEvent.BOARD_LAYOUT);
    }

    /**
     * MULTIPLY blends the theme color into the icon's own colors instead of painting over them; a
     * null view or a missing drawable leaves the icon unchanged.
     */
    public final void setIcon(AppCompatImageView imageView, int iconRes) {
         if (imageView == null) {
            return;
        }
        Resources resources = this.context.getResources();
        Drawable drawable = ResourcesCompat.getDrawable(resources, iconRes, null);
        if (drawable == null) {
             return;
        }
        drawable.setColorFilter(mThemeColor, PorterDuff.Mode.MULTIPLY);
        imageView.setImageDrawable(drawable);
    }

    @Override
    public final void onClick(View view) {
        // A missing context or a cleared holder only dismisses the panels and changes no mode.
        if (this.context == null) {
            clearViews();
             return;
        }
        if (normalBox == null || splitBox == null || oneHandBox == null
                 || floatBox == null) {
            clearViews();
             return;
        }
        // Only one box stays activated: all four are reset, then the tapped view is marked before
        // the mode switch.
        normalBox.setActivated(false);
        splitBox.setActivated(false);
        oneHandBox.setActivated(false);
        floatBox.setActivated(false);
         // One-hand state is read before any change, so each case acts on the mode that was on
         // when the tap happened.
         boolean oneHandMode = SettingsService.isOneHandMode();
         view.setActivated(true);
         SettingsService settingsService = (SettingsService) ServiceManager2.getService(ServiceType.SERVICE_SETTING);
         switch (view.getId()) {
             case com.ikeyboard.theme.pink.rgb.heart.R.id.fl_float:
                 // When float is already on, the method returns before clearViews, so the menu
                 // stays open.
                 if (ModeChecker.isFloatMode()) {
                     return;
                 }
                 // Float is entered only after split is turned off, with a keyboard refresh, and
                 // after one-hand is turned off.
                 if (settingsService.isSplitMode()) {
                     settingsService.setSplitMode(false);
                     KeyboardRefresher.refresh();
                 }
                 if (oneHandMode) {
                     SettingsService.setOneHandMode(Boolean.valueOf(false));
                 }
                 FloatManager.getInstance().setFloatEnabled(true);
                 break;
            case R.id.normal:
                // From float, normal only turns float off and returns without dismissing the menu.
                // Otherwise it undoes one-hand by reloading the keyboard and hiding the input
                // board panel, and it undoes split with both refreshes.
                if (ModeChecker.isFloatMode()) {
                    FloatManager.getInstance().setFloatEnabled(false);
                    return;
                } else {
                    if (oneHandMode) {
                        SettingsService.setOneHandMode(Boolean.valueOf(false));
                        LatinIME.instance.reloadKeyboard();
                        AppUtils.show(ActionEvent.BOARD_INPUT, null);
                        BoardPanel panel = (BoardPanel) AppUtils.getPanel(ActionEvent.BOARD_INPUT);
                        if (panel != null) panel.hide();
                    }
                    if (settingsService.isSplitMode()) {
                        settingsService.setSplitMode(false);
                        KeyboardRefresher.refresh();
                        AppUtils.getInputView().refresh();
                    }
                }
                 break;
             case com.ikeyboard.theme.pink.rgb.heart.R.id.split:
                 // When split is already on, break still reaches clearViews, so the menu is
                 // dismissed.
                 if (settingsService.isSplitMode()) {
                     break;
                 }
                 if (ModeChecker.isFloatMode()) {
                     FloatManager.getInstance().setFloatEnabled(false);
                 }
                // Leaving one-hand reloads the keyboard, shows the input board and then hides its
                // panel.
                if (oneHandMode) {
                    LatinIME.instance.reloadKeyboard();
                    AppUtils.show(ActionEvent.BOARD_INPUT, null);
                    SettingsService.setOneHandMode(Boolean.valueOf(false));
                    BoardPanel panel = (BoardPanel) AppUtils.getPanel(ActionEvent.BOARD_INPUT);
                    if (panel != null) panel.hide();
                }
                 // Split is turned on last, then followed by the KeyboardRefresher refresh and the
                 // input view refresh.
                 settingsService.setSplitMode(true);
                 KeyboardRefresher.refresh();
                 AppUtils.getInputView().refresh();
                 break;
            case com.ikeyboard.theme.pink.rgb.heart.R.id.one_hand:
                // When one-hand is already on, the method returns without dismissing the menu.
                if (oneHandMode) return;
                else{
                   // From float, one-hand is set before float is turned off, and the method
                   // returns without the reload, board show or dismiss of the other path.
                   if (ModeChecker.isFloatMode()) {
                        SettingsService.setOneHandMode(Boolean.valueOf(true));
                        FloatManager.getInstance().setFloatEnabled(false);
                        return;
                    }
                    // Otherwise split is cleared, one-hand is set, the keyboard is reloaded and
                    // the input board panel is shown.
                    if (settingsService.isSplitMode()){
                        settingsService.setSplitMode(false);
                        KeyboardRefresher.refresh();
                    }
                    SettingsService.setOneHandMode(Boolean.valueOf(true));
                    LatinIME.instance.reloadKeyboard();
                    AppUtils.show(ActionEvent.BOARD_INPUT, null);
                    BoardPanel panel = (BoardPanel) AppUtils.getPanel(ActionEvent.BOARD_INPUT);
                    if (panel != null) panel.show();
                 } 
                 break;
        }
         // Each path that reaches here dismisses the menu; the early returns above leave it open.
         clearViews();
         return;
    }
}
