/*
 * Builds and binds the dialog_theme_unlock layout in one step: a LinearLayout root with an ad
 * container, an unlock button, download and unlock frames, two progress bars and three text views.
 * inflate creates the tree, checks nine child ids one after another, and either builds the binding
 * from all of them or throws, naming the first id it could not find. The constructor only stores
 * views, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.CenterTextLayout;

public final class ThemeUnlockDialogBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    @NonNull public final AdContainerView adContainer;
    @NonNull public final CenterTextLayout unlockButton;
    @NonNull public final FrameLayout downloadFrame;
    @NonNull public final FrameLayout unlockFrame;
    @NonNull public final ProgressBar loadingBar;
    @NonNull public final ProgressBar downloadProgress;
    @NonNull public final AppCompatTextView actionText;
    @NonNull public final AppCompatTextView downloadPercentText;
    @NonNull public final AppCompatTextView statusText;

    /**
     * These same-type groups compile in any order, so keep the declared one: downloadFrame and
     * unlockFrame, loadingBar and downloadProgress, and the three text views.
     */
    public ThemeUnlockDialogBinding(
        @NonNull LinearLayout root,
        @NonNull AdContainerView adContainer,
        @NonNull CenterTextLayout unlockButton,
        @NonNull FrameLayout downloadFrame,
        @NonNull FrameLayout unlockFrame,
        @NonNull ProgressBar loadingBar,
        @NonNull ProgressBar downloadProgress,
        @NonNull AppCompatTextView actionText,
        @NonNull AppCompatTextView downloadPercentText,
        @NonNull AppCompatTextView statusText
    ) {
        this.root = root;
        this.adContainer = adContainer;
        this.unlockButton = unlockButton;
        this.downloadFrame = downloadFrame;
        this.unlockFrame = unlockFrame;
        this.loadingBar = loadingBar;
        this.downloadProgress = downloadProgress;
        this.actionText = actionText;
        this.downloadPercentText = downloadPercentText;
        this.statusText = statusText;
    }

    @NonNull
    public static ThemeUnlockDialogBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent) {
        // attach is false and no attach flag exists, so the returned root is never added to
        // parent; parent only supplies LayoutParams.
        final View rootView = inflater.inflate(R.layout.dialog_theme_unlock, parent, false);

        // id is set to each view's id just before its lookup, so when a lookup returns null the
        // nesting stops and id names that view. For example, with flUnlock absent, adContainer,
        // btnUnlock and flDownload are found and id is R.id.flUnlock. loadingBar and the later ids
        // are never checked.
        int id = R.id.adContainer;
        final AdContainerView adContainer =
            ViewBindings.findChildViewById(rootView, R.id.adContainer);
        if (adContainer != null) {
            // Field names differ from the ids. btnUnlock fills unlockButton, flDownload fills
            // downloadFrame and flUnlock fills unlockFrame. pbDownloadPercent fills
            // downloadProgress, tvAction fills actionText, tvDownloadPercent fills
            // downloadPercentText and tvStatus fills statusText.
            id = R.id.btnUnlock;
            final CenterTextLayout unlockButton =
                ViewBindings.findChildViewById(rootView, R.id.btnUnlock);
            if (unlockButton != null) {
                id = R.id.flDownload;
                final FrameLayout downloadFrame =
                    ViewBindings.findChildViewById(rootView, R.id.flDownload);
                if (downloadFrame != null) {
                    id = R.id.flUnlock;
                    final FrameLayout unlockFrame =
                        ViewBindings.findChildViewById(rootView, R.id.flUnlock);
                    if (unlockFrame != null) {
                        id = R.id.loadingBar;
                        final ProgressBar loadingBar =
                            ViewBindings.findChildViewById(rootView, R.id.loadingBar);
                        if (loadingBar != null) {
                            id = R.id.pbDownloadPercent;
                            final ProgressBar downloadProgress =
                                ViewBindings.findChildViewById(rootView, R.id.pbDownloadPercent);
                            if (downloadProgress != null) {
                                id = R.id.tvAction;
                                final AppCompatTextView actionText =
                                    ViewBindings.findChildViewById(rootView, R.id.tvAction);
                                if (actionText != null) {
                                    id = R.id.tvDownloadPercent;
                                    final AppCompatTextView downloadPercentText =
                                        ViewBindings.findChildViewById(rootView, R.id.tvDownloadPercent);
                                    if (downloadPercentText != null) {
                                        id = R.id.tvStatus;
                                        final AppCompatTextView statusText =
                                            ViewBindings.findChildViewById(rootView, R.id.tvStatus);
                                        if (statusText != null) {
                                            // The root is cast only after all nine views are
                                            // found, so a root that is not a LinearLayout throws
                                            // ClassCastException only in that case.
                                            return new ThemeUnlockDialogBinding((LinearLayout) rootView, adContainer,
                                                unlockButton, downloadFrame, unlockFrame, loadingBar, downloadProgress,
                                                actionText, downloadPercentText, statusText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:id/name form, which the exception message
        // appends after its fixed prefix.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() { return root; }
}
