/*
 * Holds the chooser activity, the list position and the language item for a ConfirmDialog item
 * callback; the constructor only stores these three final fields.
 */
package app.ui.callback;

import com.bralerix.ui.LanguageChooserActivity;

import language.LanguageItem;

import dialog.ConfirmDialog;

public final class LanguageItemClickListener implements ConfirmDialog.ItemClickCallback {
    public final LanguageChooserActivity activity;
    public final int position;
    public final LanguageItem item;

    public LanguageItemClickListener(LanguageChooserActivity activity, int position, LanguageItem item) {
        this.activity = activity;
        this.position = position;
        this.item = item;
    }
}
