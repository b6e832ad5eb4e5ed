/*
 * Permission-request popup whose two buttons finish the flow. The positive button opens
 * PermissionRequestActivity with the requested permissions and the event reporter; the negative
 * one only reports the cancel. Both then dismiss the popup, and clicks on other views are ignored.
 * The base class's attach fills the view fields.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bralerix.event.app.PermissionEventReporter;
import com.bralerix.ui.PermissionRequestActivity;

public final class PermissionRequestPopup extends PermissionPopupBase implements View.OnClickListener {
    public String[] permissions;
    public TextView contentView;
    public TextView titleView;
    public TextView positiveButton;
    public TextView negativeButton;
    public PermissionEventReporter reporter;

    @Override
    public final void onHide() {
    }

    @Override
    public final void onClick(View view) {
        if (view == this.positiveButton) {
            Context context = view.getContext();
            Intent intent = new Intent(context, PermissionRequestActivity.class);
            intent.putExtra("permissions", this.permissions);
            // Android requires this flag when an activity is started from a context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("event_reporter", this.reporter);
            view.getContext().startActivity(intent);
            // Reporting has to come before dismiss, because dismiss sets reporter to null.
            if (this.reporter != null) {
                view.getContext();
                this.reporter.reportConfirm();
            }
            dismiss();
        } else if (view == this.negativeButton) {
            if (this.reporter != null) {
                view.getContext();
                this.reporter.reportCancel();
            }
            dismiss();
        }
    }
}
