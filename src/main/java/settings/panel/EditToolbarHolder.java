/*
 * Turns taps, long presses and touch releases on the edit toolbar's views into editing actions on
 * the current input connection. Clicks go through onClick to cursor moves, the select toggle, cut
 * or select all, copy, paste or a single delete, and then post refreshButtons. refreshButtons
 * re-reads the selection and clipboard to relabel and enable the buttons. A long press starts a
 * repeater, RepeatTask for the arrow keys and DeleteRepeater for delete, and ACTION_UP or
 * ACTION_CANCEL in onTouch stops it. executionType is shared state that updateSelectStyle turns
 * into the select button's colors.
 */
package settings.panel;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.TextView;

import app.suggest.InputSession;
import app.theme2.ThemeManager;
import app.tracker.TrackerUtil;

import clipboard.ClipboardHelper;

import com.android.billingclient.api.r0_2;
import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.plugin.manager.App;

import appcontext.AppContextHolder;

import java.util.Objects;

/**
 * Editing toolbar with a select toggle, four cursor keys that repeat while held, cut/select all,
 * copy, paste, and delete that repeats while held. Everything goes to LatinIME.instance's current input
 * connection and does nothing when there is none.
 */
public final class  EditToolbarHolder extends r0_2 implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

  /**
   * Repeats moveCursor on the main handler while an arrow key is held. Direction 0 means stop, and
   * scheduled records whether a run is pending so setDirection never starts a second chain.
   */
  public final class RepeatTask implements Runnable {
        public int direction = 0;
        /**
         * Delay between repeats; setDirection sets 200 ms for left and right and 300 ms for up and
         * down.
         */
        public long intervalMs = 200L;
        public boolean scheduled = false;

        public RepeatTask() {
        }

        @Override
        public final void run() {
            // Dropping any queued copy of this task before reposting keeps at most one pending
            // run, so repeats never speed up from stacked posts.
            handler.removeCallbacks(this);
            // setDirection(0) from a touch release only takes effect here: the already queued run
            // finds direction 0, clears scheduled and ends the chain, so the next long press can
            // post again.
            if (direction == 0) {
                scheduled = false;
                return;
            }
            moveCursor(direction);
            refreshButtons();
            scheduled = true;
            // Holding the right key calls setDirection(4), which sets 200 ms, so the cursor moves
            // right about five times a second until release.
            handler.postDelayed(this, intervalMs);
        }

        public final void setDirection(int newDirection) {
            // The interval only changes when the direction does. Setting 0, or any value outside 1
            // to 4, keeps the last interval.
            if (direction != newDirection) {
                direction = newDirection;
                if (newDirection == 4 || newDirection == 3) {
                    intervalMs = 200L;
                } else if (newDirection == 1 || newDirection == 2) {
                    intervalMs = 300L;
                }
            }
            // The scheduled check stops a repeated call from starting a parallel chain while one
            // is still pending.
            if (direction != 0 && !scheduled) {
                scheduled = true;
                handler.postDelayed(repeatTask, intervalMs);
            }
        }
    }

    /**
     * Suggestion color from the theme; it tints the labels and icons and, with its inverse, styles
     * the select button.
     */
    public int themeColor;
    /**
     * 2 when select mode is off, 1 while a shift-down key event has been sent so that cursor moves
     * extend the selection.
     */
    public int executionType = 2;
    public Context context;

    public Handler handler;
    /**
     * Up, down, left and right keys in that order; index i maps to moveCursor direction i + 1.
     */
    public View[] mDirectionKeys;
    public View editAlignment;
    public View queryButton;
    public View bottomPart;
    public View cutOut;
    public ImageView cutOutTip;
    public TextView queryButtonTip;
    public TextView queryButtonTipTip;
    public ImageView keymapLayoutTipTip;
    public TextView cutOutContent;
    /**
     * Delete repeater, started by a long press on cutOut and removed from the main handler on
     * touch release.
     */
    public DeleteRepeater leftEdit = new DeleteRepeater();
    public RepeatTask repeatTask = new RepeatTask();


    public EditToolbarHolder(Context context, View itemView) {
        super(itemView);

        this.context = context;
        this.themeColor = ThemeManager.Holder.INSTANCE.getColor("colorSuggested", 0);
        this.handler = AppContextHolder.getInstance().getMainHandler();
        View contentContainer = (View) this.n;
        this.queryButtonTip = (TextView) contentContainer.findViewById(R.id.select);
        this.mDirectionKeys =  new View[]{
            contentContainer.findViewById(R.id.iv_top), 
            contentContainer.findViewById(R.id.iv_bottom), 
            contentContainer.findViewById(R.id.iv_left),
             contentContainer.findViewById(R.id.iv_right)
        };
        this.queryButtonTip.setOnClickListener(this);
        // Each arrow key takes all three listeners: click for one step, long click to start
        // repeating, and touch to stop repeating on release.
        for (View view : this.mDirectionKeys) {
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            view.setOnTouchListener(this);
            if(view instanceof ImageView){
                ((ImageView) view).setColorFilter(this.themeColor);
            }
        }
        this.bottomPart = contentContainer.findViewById(R.id.container1);
        this.queryButton = contentContainer.findViewById(R.id.container2);
        this.editAlignment = contentContainer.findViewById(R.id.container3);
        this.cutOut = contentContainer.findViewById(R.id.container4);
        this.cutOutTip = (ImageView) contentContainer.findViewById(R.id.iv_btn_1);
        this.queryButtonTipTip = (TextView) contentContainer.findViewById(R.id.tv_name_1);
        this.queryButtonTipTip.setTextColor(this.themeColor);
        this.keymapLayoutTipTip = (ImageView) contentContainer.findViewById(R.id.iv_btn_3);
        this.cutOutContent = (TextView) contentContainer.findViewById(R.id.tv_name_3);
        this.cutOutContent.setTextColor(this.themeColor);
        ((TextView) contentContainer.findViewById(R.id.tv_name_2)).setTextColor(this.themeColor);
        ((TextView) contentContainer.findViewById(R.id.tv_name_4)).setTextColor(this.themeColor);
        this.cutOutTip.setColorFilter(this.themeColor);
        this.keymapLayoutTipTip.setColorFilter(this.themeColor);
        ((ImageView) contentContainer.findViewById(R.id.iv_btn_2)).setColorFilter(this.themeColor);
        ((ImageView) contentContainer.findViewById(R.id.iv_btn_4)).setColorFilter(this.themeColor);
        // The delete button also gets a touch listener so that releasing it removes leftEdit; the
        // other action buttons only handle clicks.
        this.cutOut.setOnClickListener(this);
        this.cutOut.setOnTouchListener(this);
        this.bottomPart.setOnClickListener(this);
        this.queryButton.setOnClickListener(this);
        this.editAlignment.setOnClickListener(this);
        updateSelectStyle();
       

        // Sets the cut or select-all label and the enabled states for the editor as it is when the
        // toolbar is built.
        refreshButtons();
    }

    public final void resetSelectMode() {
        // Without a connection it returns before touching executionType, so the mode and the
        // button style stay as they were.
        if (getInputConnection() == null) {
            return;
        }
        // Releasing shift ends the selection that the shift-down sent in onClick started.
        KeyEvent shiftUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT);
        if (getInputConnection() != null) {
            getInputConnection().sendKeyEvent(shiftUp);
        }
        this.executionType = 2;
        updateSelectStyle();
    }

    public final InputConnection getInputConnection() {
        return LatinIME.instance.getCurrentInputConnection();
    }

    /**
     * Directions 1 to 4 are sent as KEYCODE_DPAD_UP, DOWN, LEFT and RIGHT. While select mode holds
     * shift down, they are sent with shift held.
     */
    public final void moveCursor(int direction) {
        // The connection is only checked here; the keys themselves go through InputSession's
        // editor. Direction 0 and any value outside 1 to 4 send nothing.
        if (getInputConnection() == null) {
            return;
        }
        switch (direction) {
            case 0:
                break;
            case 1:
                InputSession.instance.editor.sendKeyCode(KeyEvent.KEYCODE_DPAD_UP);
                break;
            case 2:
                InputSession.instance.editor.sendKeyCode(KeyEvent.KEYCODE_DPAD_DOWN);
                break;
            case 3:
                InputSession.instance.editor.sendKeyCode(KeyEvent.KEYCODE_DPAD_LEFT);
                break;
            case 4:
                InputSession.instance.editor.sendKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT);
                break;
        }
    }

    public final void updateSelectStyle() {
        // Text and background swap between the theme color and its opaque inverse
        if (this.executionType == 2) {
            // With theme 0xFF3366CC, ~ gives 0x00CC9933 and OR-ing 0xFF000000 restores full alpha,
            // so the text is 0xFFCC9933 on a 0xFF3366CC background; mode 1 swaps the two.
            this.queryButtonTip.setTextColor(0xFF000000 | (~this.themeColor));
            this.queryButtonTip.setBackgroundColor(this.themeColor);
            return;
        }
        this.queryButtonTip.setTextColor(this.themeColor);
        this.queryButtonTip.setBackgroundColor(0xFF000000 | (~this.themeColor));
    }

    public final void refreshButtons() {
        boolean hasSelection;
        InputConnection inputConnection = getInputConnection();
        if (inputConnection == null) {
            return;
        }
        // Non-empty selected text means a selection exists; null and empty both count as none.
        if (!TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
            hasSelection = true;
        } else {
            hasSelection = false;
        }
        ClipboardHelper clipboardHelper = ClipboardHelper.getInstance();
        Objects.requireNonNull(clipboardHelper);
        boolean hasClip;
        // Any throw while reading the clipboard counts as an empty clipboard instead of aborting
        // the refresh.
        try {
            ClipboardManager clipboardManager = clipboardHelper.clipboardManager;
            if (clipboardManager != null && clipboardManager.getPrimaryClip() != null
                    && clipboardHelper.clipboardManager.getPrimaryClip().getItemCount() > 0) {
                hasClip = true;
            } else {
                hasClip = false;
            }
        } catch (Throwable e) {
            hasClip = false;
        }
        // onClick reads this tag to choose between cut and select all, so it always matches the
        // label set just below.
        this.bottomPart.setTag(Boolean.valueOf(hasSelection));
        if (hasSelection) {
            this.queryButtonTipTip.setText(R.string.util_panel_cut_btn_txt);
            this.cutOutTip.setImageResource(R.drawable.menu_selector_cut);
        } else {
            this.queryButtonTipTip.setText(R.string.util_panel_select__all_btn_txt);
            this.cutOutTip.setImageResource(R.drawable.menu_selector_all);
        }
        // Copy needs a selection, paste needs a clip, and delete needs a selection or at least one
        // character before the cursor.
        this.queryButton.setEnabled(hasSelection);
        this.editAlignment.setEnabled(hasClip);
        this.cutOut.setEnabled(hasSelection || !TextUtils.isEmpty(inputConnection.getTextBeforeCursor(1, 0)));
    }

    @Override
    public final void onClick(View view) {
        if (this.queryButtonTip == view) {
            // Entering select mode sets the mode to 1 and sends shift-down only when a connection
            // exists; with none, the style still changes though no shift was sent.
            if (this.executionType == 2) {
                this.executionType = 1;
                if (getInputConnection() != null) {
                    if (this.executionType != 1) {
                        resetSelectMode();
                    } else {
                        KeyEvent shiftDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT);
                        if (getInputConnection() != null) {
                            getInputConnection().sendKeyEvent(shiftDown);
                        }
                    }
                }
            } else {
                // Leaving select mode goes through resetSelectMode, which sends the matching
                // shift-up.
                this.executionType = 2;
                resetSelectMode();
            }
            updateSelectStyle();
        } else if (this.mDirectionKeys[0] == view) {
            moveCursor(1);
        } else if (this.mDirectionKeys[1] == view) {
            moveCursor(2);
        } else if (this.mDirectionKeys[2] == view) {
            moveCursor(3);
        } else if (this.mDirectionKeys[3] == view) {
            moveCursor(4);
        } else if (this.bottomPart == view) {
            InputConnection inputConnection = getInputConnection();
            if (inputConnection == null) {
                return;
            }
            // A true tag means refreshButtons last saw a selection, so the button cuts; otherwise
            // it selects all.
            if (((Boolean)this.bottomPart.getTag()).booleanValue()) {
                String trackerType = TrackerUtil.language;
                Bundle bundle = new Bundle();
                bundle.putString("pkgName", App.getContext().getPackageName());
                bundle.putString("themeVersion", "20180126");
                bundle.putString("extra", "cut");
                inputConnection.performContextMenuAction(android.R.id.cut);
            } else {
                String trackerType = TrackerUtil.language;
                Bundle bundle = new Bundle();
                bundle.putString("pkgName", App.getContext().getPackageName());
                bundle.putString("themeVersion", "20180126");
                bundle.putString("extra", "selectAll");
                inputConnection.performContextMenuAction(android.R.id.selectAll);
            }
            // Cut and select all both end select mode by releasing shift.
            resetSelectMode();
        } else if (this.queryButton == view) {
            InputConnection inputConnection = getInputConnection();
            if (inputConnection == null || TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
                return;
            }
            // Nothing happens without a current selection.
            inputConnection.performContextMenuAction(android.R.id.copy);
            resetSelectMode();
            String trackerType = TrackerUtil.language;
            Bundle bundle = new Bundle();
            bundle.putString("pkgName", App.getContext().getPackageName());
            bundle.putString("themeVersion", "20180126");
            bundle.putString("extra", "copy");
        } else if (this.editAlignment == view) {
            InputConnection inputConnection = getInputConnection();
            if (inputConnection == null) {
                return;
            }
            // After pasting, shift is released and the theme color is applied again to the paste
            // icon and label.
            inputConnection.performContextMenuAction(android.R.id.paste);
            resetSelectMode();
            this.keymapLayoutTipTip.setColorFilter(this.themeColor);
            this.cutOutContent.setTextColor(this.themeColor);
            String trackerType = TrackerUtil.language;
            Bundle bundle = new Bundle();
            bundle.putString("pkgName", App.getContext().getPackageName());
            bundle.putString("themeVersion", "20180126");
            bundle.putString("extra", "paste");
        } else if (this.cutOut == view) {
            // One delete per click; select mode is left as it is.
            InputSession.instance.editor.sendKeyCode(KeyEvent.KEYCODE_DEL);
            String trackerType = TrackerUtil.language;
            Bundle bundle = new Bundle();
            bundle.putString("pkgName", App.getContext().getPackageName());
            bundle.putString("themeVersion", "20180126");
            bundle.putString("extra", "delete");
        }
         // Posting defers the refresh until this click handler has returned, so the button states
         // are read after the action was sent. The early returns above skip it.
         AppContextHolder.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public final void run() {
                EditToolbarHolder.this.refreshButtons();
            }
        });
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returning true consumes the long press, so no click fires on release. The delete
        // repeater sends one delete now and then one every 100 ms.
        if (view == this.cutOut) {
            this.leftEdit.run();
        } else { View directionKey;
            byte direction;
            // Maps the pressed arrow to a direction from 1 to 4; a view that is none of them
            // returns without starting anything.
            if ((directionKey = this.mDirectionKeys[0]) != view) {
                directionKey = this.mDirectionKeys[1];
                if (directionKey == view) {
                    direction = 2;
                } else {
                    directionKey = this.mDirectionKeys[2];
                    if (directionKey == view) {
                        direction = 3;
                    } else {
                        directionKey = this.mDirectionKeys[3];
                        if (directionKey != view) {
                            return true;
                        }
                        direction = 4;
                    }
                } 
            } else {
                direction = 1;
            }
            // The task is only recreated if the field was cleared; reusing it lets its scheduled
            // flag keep guarding against double posting.
            if (this.repeatTask == null) {
                this.repeatTask = new RepeatTask();
            }
            this.repeatTask.setDirection(direction);
        }
        return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves click and long-click detection to the view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing delete removes leftEdit's pending run; releasing an arrow key sets
                // direction 0, which the next queued run turns into a stop.
                if(view == this.cutOut){
                    AppContextHolder.getInstance().getMainHandler().removeCallbacks(this.leftEdit);
                } else {
                    this.repeatTask.setDirection(0);
                }
                break;
        }

        return false;
    }
}
