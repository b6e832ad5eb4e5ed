/* Stand-in for a player internal that the app's merged code names (a media item, obfuscated): f_2 is its live playback
 * configuration (target, min and max offset in ms, min and max speed), y the unset one, z..D its Bundle keys. */
package sb;

public final class t0_2 {
    public static final class f_2 implements h_2 {
        public static final f_2 y = new f_2(Long.MIN_VALUE + 1, Long.MIN_VALUE + 1, Long.MIN_VALUE + 1, -Float.MAX_VALUE, -Float.MAX_VALUE);
        public static final String z = "0";
        public static final String A = "1";
        public static final String B = "2";
        public static final String C = "3";
        public static final String D = "4";
        public final long n;
        public final long u;
        public final long v;
        public final float w;
        public final float x;

        public f_2(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minSpeed, float maxSpeed) {
            n = targetOffsetMs;
            u = minOffsetMs;
            v = maxOffsetMs;
            w = minSpeed;
            x = maxSpeed;
        }
    }

    private t0_2() {
    }
}
