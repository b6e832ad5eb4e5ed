/*
 * Hosts a FloatingEmojiLayout as a keyboard panel that fills the parent's width, takes the
 * keyboard's height and sits at the parent's bottom. createView makes a new empty layout and
 * subscribes the controller to the default EventBus. onHide unsubscribes, hides and empties a
 * layout that is showing, and drops the reference. An event of type 40 closes the layout, and a
 * dismiss request hides it as onHide does but keeps the subscription.
 */
package app.keyboard.panels;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bralerix.inputmethod.keyboard.emoji.floatingemoji.FloatingEmojiLayout;

import keyboard.menu.AppUtils;
import event.EventMsg;
import panel.Panel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述:
 * <p>
 * 界面上的主要用户：一个hover键盘小界面，固定显示在键盘上层。
 * <p>
 */
public final class FloatingEmojiController extends Panel {
    public FloatingEmojiLayout emojiLayout;

    public FloatingEmojiController() {
    }

    @Override
    public boolean isDismissible() {
        // Returns true only when it actually hid a showing layout; visibility 8 is View.GONE.
        if (emojiLayout!=null && emojiLayout.isShowing()) {
            if(emojiLayout != null){
                emojiLayout.showing.set(false);
                emojiLayout.setVisibility(8);
                emojiLayout.removeAllViews();
                emojiLayout = null;
            }
            return true;
        }
        return false;
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        EventBus.getDefault().register(this);
        emojiLayout = new FloatingEmojiLayout(viewGroup.getContext());
        RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height is set to the keyboard height, replacing the WRAP_CONTENT given to the
        // constructor.
        viewParams.height = AppUtils.getKeyboardHeight();
        viewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        emojiLayout.setLayoutParams(viewParams);
        emojiLayout.removeAllViews();
        return emojiLayout;
    }

    @Override
    public void onHide() {
        EventBus.getDefault().unregister(this);
        if(emojiLayout != null && emojiLayout.isShowing()){
            emojiLayout.showing.set(false);
            emojiLayout.setVisibility(8);
            emojiLayout.removeAllViews();
        }
        emojiLayout = null;

    }

    @Override
    public void onStart() {

    }

    @Override
    public boolean isAvailable() {
        // True only while a layout exists and reports that it is showing, so it turns false after
        // onHide or a dismiss.
        return emojiLayout!=null &&emojiLayout.isShowing();
    }

    /**
     * Delivered on the main thread; the null check covers events that arrive after isDismissible
     * has dropped the layout while the controller is still subscribed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg event) {
        switch (event.type) {
            case 40:
                if(emojiLayout!=null)
                emojiLayout.close();
                break;
            default:
        }
    }
}
