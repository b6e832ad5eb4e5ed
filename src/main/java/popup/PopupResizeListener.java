/*
 * Applies DragScaleLayout resize events to the live keyboard. It resets the keyboard view height
 * and, in float mode, matches the keyboard, head, foot and localize views to the new width. It
 * then refreshes the layout, records the height and saves the left margin.
 */
package popup;

import android.view.View;
import android.widget.RelativeLayout;

import com.bralerix.widget.DragScaleLayout;

import app.service.ServiceManager2;
import app.service.ServiceType;
import appcontext.AppContextHolder;
import keyboard.menu.AppUtils;
import keyboardsize.KeyboardSizer;
import layoutmode.LayoutModeHelper;
import mode.ModeChecker;
import state.StateService;

public final class PopupResizeListener implements DragScaleLayout.OnScaleViewEventListener
{
    public final RelativeLayout.LayoutParams params;
    public final DragScaleLayout layout;
    public final KeyboardPopup outer;

    public PopupResizeListener(KeyboardPopup outer, RelativeLayout.LayoutParams params, DragScaleLayout layout) {
        this.outer = outer;
        this.params = params;
        this.layout = layout;
    }

    @Override
    public void onScale(int scaleMode) {
        View kb = AppUtils.getKeyboardView();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) kb.getLayoutParams();
        // Height is read from AppUtils.getKeyboardHeight in every mode, while width and margin
        // come from the drag layout only in float mode.
        lp.height = AppUtils.getKeyboardHeight();
        if (ModeChecker.isFloatMode()) {
            View head = AppUtils.getHeadView();
            View foot = AppUtils.getFootView();
            View localize = AppUtils.getLocalizeView();
            RelativeLayout.LayoutParams headLayoutParams = (RelativeLayout.LayoutParams) head.getLayoutParams();
            RelativeLayout.LayoutParams footLayoutParams = (RelativeLayout.LayoutParams) foot.getLayoutParams();
            RelativeLayout.LayoutParams localizeLayoutParams = (RelativeLayout.LayoutParams) localize.getLayoutParams();
            lp.width = layout.getKeyboardWidth();
            headLayoutParams.width = layout.getKeyboardWidth();
            footLayoutParams.width = layout.getKeyboardWidth();
            localizeLayoutParams.width = layout.getKeyboardWidth();
            // Only scaleMode 1 also moves the four views horizontally, to the drag layout's
            // keyboard left margin; other modes change width alone.
            if (scaleMode == 1) {
                lp.leftMargin = layout.getKeyboardLeftMargin();
                headLayoutParams.leftMargin = layout.getKeyboardLeftMargin();
                footLayoutParams.leftMargin = layout.getKeyboardLeftMargin();
                localizeLayoutParams.leftMargin = layout.getKeyboardLeftMargin();

            }
            head.setLayoutParams(headLayoutParams);
            foot.setLayoutParams(footLayoutParams);
            localize.setLayoutParams(localizeLayoutParams);
        }
        kb.setLayoutParams(lp);
        AppUtils.refreshLayout();
        // The pipeline is created once and stored on the owning KeyboardPopup, so later resizes
        // reuse it.
        if (outer.logger == null) {
            StateService logger = ServiceManager2.getService(ServiceType.SERVICE_STATE);
            outer.logger = logger.createPipeline("SetSizePopupWindow", "KeyboardSize");
        }
        outer.logger.record("reset_size_pipeline", lp.height);
        AppContextHolder.getInstance().getContext();
        // Saves lp.leftMargin even outside float mode, where this method leaves it as it was.
        KeyboardSizer.saveLeftMargin(true, LayoutModeHelper.isEnabled(outer.inputService), lp.leftMargin);
    }
}
