package androidx.fragment.app;

/**
 * An app helper that the build tools moved into this package: the name of a camera session
 * processor state, for messages.
 */
public final class l_2 {
    private l_2() {
    }

    public static String d(int state) {
        switch (state) {
            case 1:
                return "UNINITIALIZED";
            case 2:
                return "SESSION_INITIALIZED";
            case 3:
                return "ON_CAPTURE_SESSION_STARTED";
            case 4:
                return "ON_CAPTURE_SESSION_ENDED";
            case 5:
                return "DE_INITIALIZED";
            default:
                return "null";
        }
    }
}
