package sticker2;

import com.ikeyboard.theme.pink.rgb.heart.R;

/**
 * A key as the themes see it: its code, label and pressed state, and the drawable state sets a
 * theme's key background answers to (functional keys, the space bar, toggles, empty keys).
 */
public class KeyData {
    public static final int[] STATE_NORMAL = {};
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    public static final int[] PRESSED_STATE = STATE_PRESSED;
    public static final int[] stateEnabled = {android.R.attr.state_enabled};
    public static final int[] STATE_FUNCTIONAL_NORMAL = {R.attr.state_functional};
    public static final int[] STATE_FUNCTIONAL_PRESSED = {R.attr.state_functional, android.R.attr.state_pressed};
    public static final int[] STATE_SPACEBAR_NORMAL = {R.attr.state_spacebar};
    public static final int[] STATE_SPACEBAR_PRESSED = {R.attr.state_spacebar, android.R.attr.state_pressed};
    public static final int[] STATE_TOGGLE_ON_NORMAL = {R.attr.state_toggle_on};
    public static final int[] STATE_TOGGLE_ON_PRESSED = {R.attr.state_toggle_on, android.R.attr.state_pressed};
    public static final int[] STATE_TOGGLE_OFF_NORMAL = {R.attr.state_toggle_off};
    public static final int[] STATE_TOGGLE_OFF_PRESSED = {R.attr.state_toggle_off, android.R.attr.state_pressed};
    public static final int[] STATE_EMPTY = {R.attr.state_empty};

    public int code;
    public String label;
    public boolean pressed;

    public boolean isFunctional() {
        return code == -1 || code == -3 || code == -5 || code == 10;
    }

    /** The state set of the key's background. */
    public int[] getStateSet() {
        if (code == 32) {
            return pressed ? STATE_SPACEBAR_PRESSED : STATE_SPACEBAR_NORMAL;
        }
        if (isFunctional()) {
            return pressed ? STATE_FUNCTIONAL_PRESSED : STATE_FUNCTIONAL_NORMAL;
        }
        return pressed ? STATE_PRESSED : STATE_NORMAL;
    }

    public String getLabel() {
        return label;
    }
}
