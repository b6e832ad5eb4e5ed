/*
 * Builds a full-width resizable overlay over the keyboard's anchor view. It inflates a layout
 * holding a DragScaleLayout and positions it from the anchor's on-screen location, the visible
 * display frame, and float or one-hand mode. Resize events go to PopupResizeListener, and a touch
 * on the transparent area closes the popup. createContent must run before show, because show does
 * nothing while popupWindow is null.
 */
package popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.billingclient.api.h0_2;
import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.widget.DragScaleLayout;

import app.ad.DeviceInfo;
import app.ui.util.KeyNames;
import appcontext.AppContextHolder;
import keyboard.menu.AppUtils;
import floating.FloatManager;
import keyboardsize.KeyboardSizer;
import layoutmode.LayoutModeHelper;
import mode.ModeChecker;
import pipeline.Pipeline;
import settings.SettingsService;

public final class KeyboardPopup extends BasePopup
{
    public LatinIME inputService;
    public View anchorView;
    /**
     * Created lazily by PopupResizeListener on the first resize and reused afterwards.
     */
    public Pipeline logger;
    public Resources resources;
    public DismissablePopupWindow.DismissListener dismissListener;

    public KeyboardPopup(LatinIME inputService, View anchorView) {
        this.inputService = inputService;
        this.anchorView = anchorView;
    }

    @Override
    public void createContent(Context context)
    {
        resources = inputService.getResources();
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(inputService).inflate(R.layout.popupwindow_content, null);
        View extraTransView = root.findViewById(R.id.extra_transparent);
        DragScaleLayout mDragScaleLayout = (DragScaleLayout) root.findViewById(R.id.scale_view);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDragScaleLayout.getLayoutParams();
        mDragScaleLayout.setLatinIme(inputService);
        applyGravity(params);
        mDragScaleLayout.setOnScaleViewEventListener(new PopupResizeListener(this, params, mDragScaleLayout));
        extraTransView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the transparent area closes the popup; returning false leaves the
                // event unconsumed.
                dismissPopup();
                return false;
            }
        });
        boolean isFlat = LayoutModeHelper.isEnabled(AppContextHolder.getInstance().getContext());
        // keyboardWidth holds the value KeyboardSizer.getLeftMargin returns and is used only as
        // the float-mode left margin.
        int keyboardWidth = KeyboardSizer.getLeftMargin(AppContextHolder.getInstance().getContext(), true, isFlat);
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int locationTop = location[1];
        String tag = KeyNames.TAG;
        Rect frame = new Rect();
        anchorView.getWindowVisibleDisplayFrame(frame);
        // compatTop adds frame.top, the top of the visible display frame, to what h0_2.b returns
        // for 25.0F.
        int compatTop = h0_2.b(inputService, 25.0F) + frame.top;
        // Example: anchor top 1200 and compatTop 135 give topMargin 1065; in float mode
        // AppUtils.getTopOffset() is subtracted as well.
        params.topMargin = locationTop - compatTop - (ModeChecker.isFloatMode() ? AppUtils.getTopOffset() : 0);
        params.leftMargin = 0;
        if (ModeChecker.isFloatMode()) {
            // Float mode shifts the layout by the same h0_2.b value: the left margin becomes
            // keyboardWidth minus it, and the existing right margin shrinks by it.
            params.leftMargin = keyboardWidth - h0_2.b(inputService, 25.0F);
            params.rightMargin -= h0_2.b(inputService, 25.0F);
        }
        mDragScaleLayout.setLayoutParams(params);
        mDragScaleLayout.setCompateMargTop(compatTop);
        // When LayoutModeHelper reports enabled, compateMargTop also gains the gap below the
        // anchor. Screen height 2000, anchor top 1200 and height 600 give 200, which float mode
        // further reduces by the float offset and the extra height.
        if (LayoutModeHelper.isEnabled(context)) {
            int bottom = DeviceInfo.getScreenHeight(context) - (anchorView.getHeight() + locationTop);
            mDragScaleLayout.setCompateMargTop(compatTop + (ModeChecker.isFloatMode()
                    ? bottom - FloatManager.getInstance().getOffset() - mDragScaleLayout.getExtraHeight()
                    : bottom));
        }
        // Integer math makes the window taller than the screen: a screen height of 2000 gives
        // 2400.
        int popHeight = DeviceInfo.getScreenHeight(inputService) * 6 / 5;
        popupWindow = new DismissablePopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                popHeight);
        // Forwarding reads dismissListener at dismiss time, so a listener set or cleared after
        // createContent still applies.
        popupWindow.listener = new DismissablePopupWindow.DismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        };
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
        popupWindow.setOutsideTouchable(true);
    }

    @Override
    public void show(View parent) {
        // A second call while showing does nothing; the window is placed at offset 0,0 with no
        // gravity against anchorView, not against the passed parent.
        if (popupWindow != null && !popupWindow.isShowing())
        {
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Closes the window, which fires dismissListener through the window listener, then drops that
     * listener; unlike dismiss, it keeps the popup in PopupManager and keeps popupWindow.
     */
    public void dismissPopup()
    {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (dismissListener != null) {
            dismissListener = null;
        }
    }

    public void applyGravity(RelativeLayout.LayoutParams mParams) {
        // Only one-hand mode adds a rule: hand mode 2 aligns right, and any other value aligns
        // left.
        if (SettingsService.isOneHandMode()) {
            int handMode = SettingsService.getHandMode();
            if (handMode == 2) {
                mParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                mParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        }
    }

}
