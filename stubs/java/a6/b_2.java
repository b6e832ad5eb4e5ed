// Stand-in for the material-dialogs library's colour helper (a6.b_2): b(context, color) gives the
// colour state list of a dialog button, dimmed when disabled. The library is built on the old
// support library, so it can't be used here.
package a6;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

public final class b_2 {
    private b_2() {
    }

    public static ColorStateList b(Context context, int color) {
        int disabled = Color.argb(Color.alpha(color) * 2 / 5, Color.red(color), Color.green(color), Color.blue(color));
        return new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{disabled, color});
    }
}
