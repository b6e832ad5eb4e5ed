/* Stand-in for a media3 internal that the app's merged code names (the thumbs-up/down rating, obfuscated; rating type 3):
 * unrated, or rated up or down, with its Bundle keys. */
package androidx.media3.common;

import android.os.Bundle;

public final class q_2 extends o_2 implements Bundleable {
    public static final String x = "1";
    public static final String y = "2";
    public final boolean rated;
    public final boolean thumbsUp;

    public q_2() {
        rated = false;
        thumbsUp = false;
    }

    public q_2(boolean thumbsUp) {
        rated = true;
        this.thumbsUp = thumbsUp;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(n, 3);
        bundle.putBoolean(x, rated);
        bundle.putBoolean(y, thumbsUp);
        return bundle;
    }
}
