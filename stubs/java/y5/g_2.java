// Stand-in for the material-dialogs library's dialog (y5.g_2), its builder (g_2.a_2) and its button
// callback (g_2.d_2), as AdvancedSettingsFragment uses them. The library is built on the old support
// library, so it can't be used here: this is an androidx AlertDialog showing the builder's custom view
// and its positive and negative buttons, which call the builder's callbacks. Only the members the app
// uses are written; the single-letter names are the ones the app's code sets.
package y5;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

public class g_2 extends AlertDialog {

    /** Called when a button of the dialog is pressed. */
    public interface d_2 {
        void a(g_2 dialog, b_2 action);
    }

    /** Collects what the dialog shows. */
    public static class a_2 {
        public final Context context;
        /** Text content; a custom view can't be mixed with it. */
        public CharSequence k;
        /** List items; a custom view can't be mixed with them. */
        public List<CharSequence> l;
        /** The custom content view. */
        public View o;
        /** Positive and negative button text colours. */
        public ColorStateList q;
        public ColorStateList r;
        /** Positive and negative button callbacks. */
        public d_2 u;
        public d_2 v;
        /** Whether a button press also dismisses the dialog. */
        public boolean G = true;
        /** Indeterminate progress; a custom view can't be mixed with it. */
        public boolean J;
        /** Progress maximum, -2 when the dialog shows no progress. */
        public int K = -2;
        /** Whether q and r were set by the caller. */
        public boolean O;
        public boolean P;
        CharSequence positiveText;
        CharSequence negativeText;

        public a_2(Context context) {
            this.context = context;
        }

        /** Sets the positive button's text. */
        public a_2 c(int textRes) {
            positiveText = context.getText(textRes);
            return this;
        }

        /** Sets the negative button's text. */
        public a_2 b(int textRes) {
            negativeText = context.getText(textRes);
            return this;
        }
    }

    private final a_2 builder;

    public g_2(a_2 builder) {
        super(builder.context);
        this.builder = builder;
        if (builder.o != null) {
            setView(builder.o);
        } else if (builder.k != null) {
            setMessage(builder.k);
        }
        DialogInterface.OnClickListener none = (dialog, which) -> { };
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, none);
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, none);
        }
        // The buttons are rebound once shown, so that a press dismisses only when the builder says so.
        setOnShowListener(dialog -> {
            bindButton(BUTTON_POSITIVE, builder.u, b_2.POSITIVE, builder.O ? builder.q : null);
            bindButton(BUTTON_NEGATIVE, builder.v, b_2.NEGATIVE, builder.P ? builder.r : null);
        });
    }

    private void bindButton(int which, final d_2 callback, final b_2 action, ColorStateList color) {
        Button button = getButton(which);
        if (button == null) {
            return;
        }
        if (color != null) {
            button.setTextColor(color);
        }
        button.setOnClickListener(view -> {
            if (callback != null) {
                callback.a(this, action);
            }
            if (builder.G) {
                dismiss();
            }
        });
    }
}
