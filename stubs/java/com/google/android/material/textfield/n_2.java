// Stand-in for an internal of the Material library (the end-icon delegate base of a
// TextInputLayout), under its short name: a(editText) tells whether the field takes typed text.
package com.google.android.material.textfield;

import android.text.InputType;
import android.widget.EditText;

public final class n_2 {
    private n_2() {
    }

    public static boolean a(EditText editText) {
        return editText.getInputType() != InputType.TYPE_NULL;
    }
}
