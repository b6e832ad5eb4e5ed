/*
 * Runs the theme entry on the keyboard toolbar: while attached it listens on the default EventBus
 * and starts or stops the icon animation, and a click opens the theme screen. onAttach finds the
 * icon, keeps its drawable in the static iconDrawable that the popup reuses, and creates the
 * animator the handlers call. onDetach unregisters from the bus and dismisses any popup.
 */
package theme.effect;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import preferences.UserPreferences;

import app.ad.PrefStore;

import java.util.Objects;

import app.track.TrackDefaults;

import keyboard.menu.AppUtils;

import app.splash.SplashArgs;
import app.splash.SplashNavigator;

import action.ActionEvent;

import appcontext.AppContextHolder;

import flags.AppFlags;

import entry.EntryFeature;

import event.EventMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ThemeIconFeature extends EntryFeature {

    public ThemeIconAnimator animator;
    public ImageView entryImage;
    public boolean animating = false;

    @Override
    public final void onDetach() {
        EventBus.getDefault().unregister(this);
        animator.dismissPopup();
        animating = false;
    }

    @Override
    public final void onAttach(EntryModel bridge) {
        EventBus.getDefault().register(this);
        entryImage = (ImageView) viewHelper.find(R.id.entry_image_button).currentView;
        iconDrawable = entryImage.getDrawable();
        itemView.setOnClickListener(new ToolbarClickListener());
        animator = new ThemeIconAnimator(this);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg msg) {
        // Types 2, 3, 4, 22, 28, 30 and 41 all close the popup and clear animating; types other
        // than these and 34 are ignored.
        switch (msg.type) {
            case 2:
            case 3:
            case 4:
            case 22:
            case 28:
            case 30:
                animator.dismissPopup();
                animating = false;
                break;
            case 34:
                // Acts only while the icon is on screen: it dismisses any current popup, saves the
                // bumped show count with the current time, and posts the show 300 ms later.
                if (this.entryImage.isShown()) {
                    ThemeIconAnimator currentAnimator = this.animator;
                    if (currentAnimator.anchorView != null) {
                        currentAnimator.dismissPopup();
                        // ++flags raises the in-memory count and saves it under the key that
                        // BaseAnimState reads, so a count of 2 becomes 3 in both places.
                        PrefStore.putInt("theme_anim_show_count_v2", ++currentAnimator.flags);
                        PrefStore.putLong("theme_anim_first_show_time_v2", System.currentTimeMillis());
                        currentAnimator.anchorView.postDelayed(currentAnimator.showAnimTask, 300L);
                    }
                    animating = true;
                }
                break;
            case 41:
                animator.dismissPopup();
                animating = false;
                break;
            default:
        }
    }

    /**
     * Does nothing while AppFlags blocks. Otherwise it marks the icon as clicked, hides the input
     * method window, closes the board menu, sets the open type and starts the splash screen on tab
     * 0.
     */
    public final class ToolbarClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            if (AppFlags.isBlocked()) {
                return;
            }

            UserPreferences.getInstance().onToolbarClick();

            Objects.requireNonNull(animator);
            PrefStore.putBoolean("theme_icon_clicked_v2", true);
            boolean animing = animating;
            LatinIME.instance.hideWindow();

            AppUtils.dismiss(ActionEvent.BOARD_MENU);
            TrackDefaults.INSTANCE.setOpenType("keyboard_theme_toolbar");
            Context context = AppContextHolder.getInstance().getContext();
            SplashArgs args = new SplashArgs();
            args.setMainTab(0);
            SplashNavigator.start(context, args);
        }
    }

    /**
     * Static, so every instance shares it and the latest onAttach replaces it.
     */
    public static Drawable iconDrawable;
}
