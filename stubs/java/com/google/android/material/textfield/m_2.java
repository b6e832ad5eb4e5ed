// Stand-in for an internal of the Material library (the dropdown end-icon delegate of a
// TextInputLayout; the served library keeps it package-private), under the short name the merged
// callbacks use: h the dropdown's text field, d the end icon.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

public final class m_2 {
    public AutoCompleteTextView h;
    public View d;
}
