/*
 * Base popup that attaches one lazily inflated permission-request view to a container and tracks
 * whether it is shown. show stores the container and calls attach only while nothing is showing.
 * attach inflates the layout once, binds the permissions, text, title and optional reporter from
 * the r0_2 payload, adds the view and reports that it was shown. dismiss removes the view and
 * drops the reporter. The lifecycle hooks do nothing, and the class casts itself to
 * PermissionRequestPopup, so it only works as that subclass.
 */
package permission;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.billingclient.api.r0_2;
import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.event.app.PermissionEventReporter;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;

import keyboard.menu.AppUtils;

public abstract class PermissionPopupBase implements PermissionPopup {
    public View view;
    public ViewGroup container;
    public boolean shown = false;
    public boolean enabled = true;

    @Override
    public final void show(@NonNull ViewGroup viewGroup, r0_2 data) {
        // A null container is ignored despite the annotation, and the popup's state is left
        // unchanged.
        if (viewGroup == null) {
            return;
        }
        // When already showing, nothing changes: the view stays in its container and the new data
        // is not bound.
        if (!this.shown) {
            this.container = viewGroup;
            attach(data);
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void dismiss() {
        // All three checks make a dismiss before any show, or a repeated dismiss, do nothing. The
        // reporter is cleared because attach only replaces it when the payload carries one;
        // otherwise a reporter from one showing would receive events from the next.
        if (this.shown && this.container != null && this.view != null) {
            this.view.clearAnimation();
            this.container.removeView(this.view);
            this.shown = false;
            ((PermissionRequestPopup) this).reporter = null;
        }
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final boolean isShowing() {
        return this.shown;
    }

    public final void attach(r0_2 data) {
        if (this.container == null) {
            return;
        }
        KeyboardView keyboardView = AppUtils.getKeyboardView();
        if (keyboardView != null) {
            keyboardView.prepareForPopup();
        }
        // The permission request popup is the only subclass; its views are bound here.
        PermissionRequestPopup popup = (PermissionRequestPopup) this;
        // Inflation and listener wiring happen only on the first attach, and later shows rebind
        // the same view. enabled turns false after that first inflation.
        if (this.view == null) {
            this.view = LayoutInflater.from(this.container.getContext()).inflate(R.layout.view_popup_permission_request, this.container, false);
            popup.contentView = (TextView) this.view.findViewById(com.alex.max.R.id.content);
            popup.positiveButton = (TextView) this.view.findViewById(R.id.positive_button);
            popup.negativeButton = (TextView) this.view.findViewById(R.id.negative_button);
            popup.titleView = (TextView) this.view.findViewById(com.alex.max.R.id.title);
            popup.positiveButton.setTextColor(LatinIME.instance.getResources().getColor(R.color.accent_color));
            popup.negativeButton.setTextColor(LatinIME.instance.getResources().getColor(R.color.accent_color));
            popup.positiveButton.setOnClickListener(popup);
            popup.negativeButton.setOnClickListener(popup);
            this.enabled = false;
        }
        // Index 0 of the payload has to be a String[]. Anything else, null included, throws
        // IllegalArgumentException before the view is added, so shown stays false.
        Object permissions = data.a(0);
        if (!(permissions instanceof String[])) {
            throw new IllegalArgumentException("data.getData(0) must be String[]");
        }
        popup.permissions = (String[]) permissions;
        // Indexes 1 and 2 are cast to String, so a value of another type throws
        // ClassCastException. If index 3 holds no PermissionEventReporter, the field keeps its
        // earlier value, which dismiss resets to null.
        popup.contentView.setText((String) data.a(1));
        popup.titleView.setText((String) data.a(2));
        Object reporter = data.a(3);
        if (reporter instanceof PermissionEventReporter) {
            popup.reporter = (PermissionEventReporter) reporter;
        }
        // addView throws IllegalStateException for a view that still has a parent, so the view is
        // detached from any earlier parent first.
        if (this.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.view.getParent()).removeView(this.view);
        }
        this.container.addView(this.view);
        this.shown = true;
        if (popup.reporter != null) {
            this.container.getContext();
            popup.reporter.reportShown();
        }
    }
}
