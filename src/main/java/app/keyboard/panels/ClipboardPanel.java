/*
 * Builds and runs the keyboard's clipboard panel. createView inflates the layout, tints the icons
 * and the count text with the theme's colorSuggested color, and shows a first-run tip or the
 * switch tip based on stored flags. It then shows the current clip count and registers a
 * CountSource, so later count changes reach updateCount. The enable switch goes to
 * ClipboardSwitchListener, which together with showGuide toggles a guide overlay that covers the
 * keys while the clipboard is off. The view fields are filled by createView, so the other methods
 * expect it to have run; onShow registers the count source again and onHide closes any popup.
 */
package app.keyboard.panels;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.billingclient.api.h0_2;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.widget.bubble.BubbleLayout;

import app.ad.PrefStore;
import app.bubble.BubbleAnchor;
import app.theme2.ThemeManager;
import ai.unlock.TabAndUnlockClickListener;
import appcontext.AppContextHolder;
import clipboard.ClipboardHelper;
import compat.ResourceColors;
import keyboard.menu.AppUtils;
import keyboard.newtheme.NoOpClickListener;
import panel.Panel;
import tasks.ShowTipTask;

import java.util.List;

/**
 * 剪贴板面板：剪贴板开关未开启时显示开关提醒浮层；显示剪贴板条目数和清除按钮。
 */
public final class ClipboardPanel extends Panel {
    public View root;
    public ClipboardHelper clipboardManager;
    public ImageView clearIcon;
    public View tipView;
    public TextView countText;
    public PopupWindow popup;
    public CheckBox enableSwitch;
    public BubbleLayout bubble;
    /**
     * Null until showGuide first inflates the stub; later calls reuse it, because a ViewStub can
     * be inflated only once.
     */
    public View guideView = null ;
    /**
     * Mirrors the clipboard_switch_tip preference, which defaults to true; showSwitchTip clears
     * both this field and the stored flag, so the switch bubble is scheduled only until it has
     * been shown.
     */
    public boolean showTip = false ;

    /**
     * Handles a dismiss request only while the popup is showing: it closes the popup and returns
     * true; in every other case it returns false so the request is handled elsewhere.
     */
    @Override
    public boolean isDismissible() {
        if (popup != null && popup.isShowing()) {
            dismissPopup();
            return true;
        }
        return false;
    }

    /**
     * Relies on root from createView; true only while root and every ancestor are visible and
     * attached to a window.
     */
    @Override
    public boolean isAvailable() {
        return root.isShown();
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        root = View.inflate(viewGroup.getContext(), R.layout.layout_float_clipboard_clear, null);
        clearIcon = root.findViewById(R.id.iv_float_clipboard_clear);
        ImageView enableImage = root.findViewById(R.id.iv_switch_clipboard_enable);
        countText = root.findViewById(R.id.tv_float_clipboard_count);
        bubble = root.findViewById(R.id.bubble_container);
        enableSwitch = root.findViewById(R.id.switch_clipboard_enable);
        ThemeManager themeManager = ThemeManager.Holder.INSTANCE;
        int mColorTextAccent = themeManager.getColor("colorSuggested", 0);
        clearIcon.setColorFilter(mColorTextAccent, PorterDuff.Mode.MULTIPLY);
        enableImage.setColorFilter(mColorTextAccent, PorterDuff.Mode.MULTIPLY);
        countText.setTextColor(mColorTextAccent);
        // 判断是否为首次显示剪切板功能。
        boolean isShowTip = PrefStore.getBoolean("is_show_clipboard_tip", false);
        showTip = PrefStore.getBoolean("clipboard_switch_tip", true);
        // The first createView ever stores is_show_clipboard_tip and shows the inline tip. Later
        // calls post the bubble tip task only while clipboard_switch_tip is still true, so the two
        // tips never come up in the same call. Posting runs the task after this method has
        // returned the view.
        if (!isShowTip) {
            PrefStore.putBoolean("is_show_clipboard_tip", true);
            tipView = root.findViewById(R.id.ll_clipboard_tip);
            tipView.setVisibility(View.VISIBLE);
            tipView.setOnClickListener(new ClickListener(3, this));
        } else {
            if (showTip) {
                root.post(new ShowTipTask(this, 10));
            }
        }
        // 获取条目数。
        clipboardManager = ClipboardHelper.getInstance();
        List<?> clipItems = clipboardManager.getClipItems();
        // The initial count comes from the helper's current list before CountSource is set; an
        // empty list gives 0 and a dimmed clear icon that cannot be clicked.
        updateCount(clipItems.size());
        // Registers this panel with the helper; onShow registers it again.
        clipboardManager.clipSource = new CountSource();
        boolean enabled = clipboardManager.isClipEnabled();
        enableSwitch.setChecked(enabled);
        enableSwitch.setOnCheckedChangeListener(new ClipboardSwitchListener(this));

        // With the clipboard off, the guide covers the panel at once, and showGuide also dims and
        // disables the clear icon.
        if (!enabled) {
            showGuide();
        }
        return root;
    }


    @Override
    public void onShow() {
        if (clipboardManager != null) {
            clipboardManager.clipSource = new CountSource();
        }
    }

    @Override
    public void onHide() {
        dismissPopup();
    }

    /**
     * Clears popup after dismissing it, so a second call does nothing; if dismiss throws, the
     * exception is swallowed and popup stays set.
     */
    public void dismissPopup() {
        try {
            if (popup != null) {
                popup.dismiss();
                popup = null;
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * @param n : 条目数
     */
    public void updateCount(int n) {
        // Any positive count makes the clear icon opaque and clickable through ClickListener
        // action 0, while zero dims it to half alpha and removes the listener. For example, n=3
        // gives alpha 1 with a listener and n=0 gives alpha 0.5 with none. The null checks let
        // this run before createView has found the views.
        boolean available = n > 0;

        if (clearIcon != null) {
            clearIcon.setAlpha(available ? 1f : 0.5f);
            if (available) {
                clearIcon.setOnClickListener(new ClickListener(0, this));
            } else {
                clearIcon.setOnClickListener(null);
            }
        }

        if (countText != null) {
            CharSequence s = countText.getResources().getString(R.string.clipboard_count, n);
            countText.setText(s);
        }

    }

    /**
     * Show the clipboard guide layout.
     */

    public void showGuide() {
        // The clear icon stays dimmed and disabled while the guide is up; ClipboardSwitchListener
        // enables it again when the switch is turned on.
        clearIcon.setEnabled(false);
        clearIcon.setAlpha(0.5f);
        if (guideView != null) {
            guideView.setVisibility(View.VISIBLE);
        } else {
            Context applicationContext = AppContextHolder.getInstance().getContext();
            ViewStub viewStub =  root.findViewById(R.id.view_stub_resource_download_size);
            guideView = viewStub.inflate();
            // Setting a click listener makes the overlay clickable, so touches on it are consumed
            // instead of reaching the views beneath.
            guideView.setOnClickListener(NoOpClickListener.INSTANCE);
            View clipboardSwitchGuide = guideView.findViewById(R.id.cl_clipboard_switch_guide);
            View guideTurnOnClick = guideView.findViewById(R.id.tv_guide_turn_on);
            RelativeLayout.LayoutParams viewParams = (RelativeLayout.LayoutParams) clipboardSwitchGuide.getLayoutParams();
            viewParams.width = AppUtils.getScreenWidth();
            // The guide spans the screen width and the keyboard height minus the suggestion strip,
            // so it covers the key area; for example, a 900 px keyboard with a 120 px strip gives
            // a 780 px guide.
            viewParams.height = AppUtils.getKeyboardHeight() - applicationContext.getResources()
                    .getDimensionPixelSize(R.dimen.suggestions_strip_height);
            clipboardSwitchGuide.setLayoutParams(viewParams);
            guideTurnOnClick.setOnClickListener(new TabAndUnlockClickListener(this, 3));
        }
    }

    /**
     * Shows a bubble anchored to the enable switch inside the panel's bubble container, and it
     * stays up because autoDismiss is off. Writing false to showTip and to the stored flag stops
     * createView from scheduling it again.
     */
    public static void showSwitchTip(ClipboardPanel panel) {
        panel.showTip = false;
        Context context = AppContextHolder.getInstance().getContext();
        View tipView = View.inflate(context, R.layout.layout_clipboard_switch_tip, null);
        BubbleAnchor anchor = new BubbleAnchor(panel.bubble, tipView);
        anchor.autoDismiss = false;
        anchor.anchorView = panel.enableSwitch;
        anchor.arrowHeight = 20;
        anchor.arrowWidth = 12;
        // Padding, offset and corner radius come from h0_2.b with the context and the given float,
        // while the arrow is set directly to 20 by 12.
        anchor.bubblePadding = h0_2.b(context, 4.0f);
        anchor.bubbleColor = ResourceColors.getColor(context, R.color.clipboard_switch_tip_bg);
        int offset = h0_2.b(context, 5.0f);
        int cornerRadius = h0_2.b(context, 4.0f);
        anchor.offset = offset;
        anchor.cornerRadius = cornerRadius;
        anchor.showBubble();
        PrefStore.putBoolean("clipboard_switch_tip", false);
    }

    public ClipboardPanel() {
        super();
    }


    /** Shows the clip count after the clips were saved (on the panel's thread). */
    public final class CountSource implements ClipboardHelper.ClipSource {
        @Override
        public void onClipCountChanged(int count) {
            // Reads root once, so the null check and the post use the same view. Posting runs
            // updateCount on the thread that handles the view's messages, whatever thread reported
            // the change.
            View panelRoot = root;
            if (panelRoot != null) {
                panelRoot.post(() -> updateCount(count));
            }
        }
    }
}
