/*
 * Shows a short ripple animation in a popup centred over the theme toolbar icon, and removes it
 * again. ThemeIconFeature posts showAnimTask on the anchor view with a delay. The task builds and
 * shows the popup only when all of these hold: the anchor is attached, the keyboard is visible, no
 * keyboard container has an active item, AppFlags does not block, and no permission popup is
 * showing. dismissPopup cancels a pending show and closes the popup held in the shared popupWindow
 * field.
 */
package theme.effect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.widget.RippleView;

import app.ad.Logger;

import keyboard.menu.AppUtils;

import app.launch.KeyboardViewManager;

import permission.PermissionPopupManager;

import app.theme2.ThemeManager;

import appcontext.AppContextHolder;

import flags.AppFlags;

public final class ThemeIconAnimator extends BaseAnimState {
    public ThemeIconFeature feature;
    public ImageView anchorView;
    public PopupWindow popupWindow;

    /**
     * A null anchor makes both show and dismiss do nothing.
     */
    public ThemeIconAnimator(ThemeIconFeature feature) {
        super(feature);
        this.feature = feature;
        this.anchorView = feature.entryImage;
    }

    /**
     * Removing the pending task first stops a delayed show from opening a popup after this
     * dismissal; errors are logged, not thrown.
     */
    public final void dismissPopup() {
        if (anchorView == null) {
            return;
        }
        anchorView.removeCallbacks(showAnimTask);
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.getContentView().clearAnimation();
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            Logger.logException(e, 1);
        }
    }

    final class ShowAnimTask implements Runnable {
        @Override
        public void run() {
            if (anchorView != null && anchorView.getWindowToken() != null) {
                if (AppUtils.isKeyboardVisible()) {
                    LatinIME inputMethodService = LatinIME.instance;
                    final KeyboardViewManager keyboardViewManager;

                    // True when any of the four containers has an active item. A missing service
                    // or view manager counts as not shown, so the popup goes ahead.
                    boolean panelShown = inputMethodService != null && (keyboardViewManager = inputMethodService.viewManager) != null &&
                            (keyboardViewManager.hasActiveItem(keyboardViewManager.getKeyboardContainer())
                                    || keyboardViewManager.hasActiveItem(keyboardViewManager.getSecondaryContainer())
                                    || keyboardViewManager.hasActiveItem(keyboardViewManager.getExtraContainer())
                                    || keyboardViewManager.hasActiveItem(keyboardViewManager.getPopContainer())
                            )
                            ;

                    if (!panelShown) {
                        boolean blocked = AppFlags.isBlocked();
                        if (!blocked) {

                            boolean permissionShowing = PermissionPopupManager.getInstance().isShowing();
                            if (!permissionShowing) {

                                Context context = AppContextHolder.getInstance().getContext();
                                // The popup is a square 1.5 times the suggestion strip height: a
                                // 40 px strip gives 60 px.
                                int mPopupWidth = (int) (context.getResources().getDimensionPixelSize(R.dimen.suggestions_strip_height) * 1.5f);
                                int strColor = ThemeManager.Holder.INSTANCE.getColor("colorTypedWord", Color.TRANSPARENT);
                                View contentView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.theme_icon_animate_effect, null);
                                RippleView ripple = contentView.findViewById(R.id.background);
                                ImageView image = contentView.findViewById(com.alex.max.R.id.image);
                                image.setImageDrawable(feature.iconDrawable);
                                contentView.setOnClickListener(feature.new ToolbarClickListener());
                                popupWindow = new PopupWindow(contentView, mPopupWidth, mPopupWidth);
                                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                try {
                                    // showAsDropDown places the popup's top at the anchor's
                                    // bottom, and these offsets centre it over the anchor. For a
                                    // 48 px anchor and a 60 px popup, x is (48-60)/2 = -6 and y is
                                    // (-48-60)/2 = -54, which puts the popup's top 6 px above the
                                    // anchor's top.
                                    popupWindow.showAsDropDown(anchorView, (anchorView.getWidth() - mPopupWidth) / 2, (-anchorView.getHeight() - mPopupWidth) / 2);
                                    RippleView.Builder builder = ripple.getBuilder();
                                    // The ripple uses the theme's typed-word colour and a radius
                                    // of half the popup width, so it fills the square.
                                    builder.duration = 200;
                                    builder.startDelay = 0;
                                    builder.repeatCount = 4;
                                    builder.rippleCount = 2;
                                    builder.radius = mPopupWidth / 2;
                                    builder.color = strColor;
                                    builder.listener = new RippleView.Listener() {

                                    };
                                    builder.start();
                                } catch (Exception e) {
                                    Logger.logException(e, 1);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * One shared instance, so removeCallbacks in dismissPopup cancels exactly what was posted.
     */
    public ShowAnimTask showAnimTask = new ShowAnimTask();
}
