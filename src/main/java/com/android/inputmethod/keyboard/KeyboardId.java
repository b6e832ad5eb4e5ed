package com.android.inputmethod.keyboard;

/**
 * Which form of a layout is shown: 0 letters, 1 shifted by hand, 2 shifted automatically, 3 caps
 * locked, 4 shifted while caps locked.
 */
public final class KeyboardId {
    public int mode;
}
