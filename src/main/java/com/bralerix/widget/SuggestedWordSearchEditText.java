package com.bralerix.widget;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The keyboard's own search field. The keyboard types into it through the input connection it
 * makes, described by getEditInfo (a one-line search field).
 */
public final class SuggestedWordSearchEditText extends AppCompatEditText {
    private EditorInfo editInfo;

    public SuggestedWordSearchEditText(Context context) {
        this(context, null);
    }

    public SuggestedWordSearchEditText(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setInputType(InputType.TYPE_CLASS_TEXT);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The connection for the keyboard; a null outAttrs gets a description of its own. */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        editInfo = outAttrs != null ? outAttrs : new EditorInfo();
        return super.onCreateInputConnection(editInfo);
    }

    public EditorInfo getEditInfo() {
        if (editInfo == null) {
            onCreateInputConnection(null);
        }
        return editInfo;
    }
}
